package common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged

/** Calls [action] the first time the field gains focus while [enabled] (the coupon editor's fill events). */
fun Modifier.onFirstFocus(enabled: Boolean, action: () -> Unit): Modifier = composed {
    var done by remember { mutableStateOf(false) }
    Modifier.onFocusChanged {
        if (enabled && it.isFocused && !done) {
            done = true
            action()
        }
    }
}

/** Calls [action] each time the field gains focus while [enabled]. */
fun Modifier.onFocused(enabled: Boolean, action: () -> Unit): Modifier = onFocusChanged { if (enabled && it.isFocused) action() }
