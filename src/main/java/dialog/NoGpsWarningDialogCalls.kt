package dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import shipping.method.ui.SettingsEntry

/** The location-off warning in the decompiled call form of the pickup map's dialogs (a null modifier: the default). */
fun NoGpsWarningDialogContent(
    destination: SettingsEntry, onConfirm: () -> Unit, onCancel: () -> Unit, modifier: Modifier?,
    composer: Composer, changed: Int, default: Int,
) = composer.call { shipping.method.ui.NoGpsWarningDialogContent(destination, onConfirm, onCancel, modifier ?: Modifier) }
