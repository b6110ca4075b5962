package k0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

// Compose foundation's keyboard options and actions under the decompiled code's short names, in their
// `$default` forms (bit n of `mask` leaves parameter n at its default).

/** KeyboardOptions with the IME action given; the other options stay at their defaults. */
fun c0_2(
    capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: ImeAction, platformImeOptions: Any?,
    showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?,
): KeyboardOptions = KeyboardOptions(imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeAction)

fun a0_2(
    onDone: (KeyboardActionScope.() -> Unit)?, onGo: (KeyboardActionScope.() -> Unit)?, onNext: (KeyboardActionScope.() -> Unit)?,
    onPrevious: (KeyboardActionScope.() -> Unit)?, onSearch: (KeyboardActionScope.() -> Unit)?, onSend: (KeyboardActionScope.() -> Unit)?,
    mask: Int, marker: Any?,
): KeyboardActions = KeyboardActions(onDone, onGo, onNext, onPrevious, onSearch, onSend)
