package app.ui.component

import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/** An app bar's icon button: the icon is drawn with the button's label, which describes it. */
@Composable
fun AndroidNavIconButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: Any? = null,
    enabled: Boolean = true,
    icon: @Composable (String) -> Unit,
) = IconButton(onClick = onClick, modifier = modifier, enabled = enabled) { icon(label) }

/** The same button, for callers that name its label contentDescription. */
@Composable
@JvmName("AndroidNavIconButtonDescribed")
fun AndroidNavIconButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (String) -> Unit,
) = AndroidNavIconButton(contentDescription, modifier, onClick, enabled = enabled, icon = icon)

/** The decompiled call form (modifier and colours nullable, then composer, changed flags and default bits). */
@JvmName("AndroidNavIconButtonCall")
fun AndroidNavIconButton(
    label: String, modifier: Modifier?, onClick: () -> Unit, colors: Any?, enabled: Boolean,
    icon: Function3<String, androidx.compose.runtime.Composer, Int, Unit>,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = composer.call {
    AndroidNavIconButton(label, modifier ?: Modifier, onClick, colors, enabled) { icon(it, androidx.compose.runtime.currentComposer, 0) }
}

/** The decompiled call form with a long press (the coupon listing's link button: a tap copies, a long press opens). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@JvmName("AndroidNavIconButtonLongClick")
fun AndroidNavIconButton(
    contentDescription: String, onClick: () -> Unit, onLongClick: (() -> Unit)? = null, enabled: Boolean = true,
    iconGroup: @Composable (String) -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = composer.call {
    androidx.compose.foundation.layout.Box(
        Modifier.size(48.dp).combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) { iconGroup(contentDescription) }
}

/** The form without an icon (the chat's add-tag button): a plus in [colors], described by its [label]. */
@Composable
fun AndroidNavIconButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean, colors: androidx.compose.ui.graphics.Color) =
    AndroidNavIconButton(label, modifier, onClick, enabled = enabled) {
        androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.Add, it, tint = colors)
    }
