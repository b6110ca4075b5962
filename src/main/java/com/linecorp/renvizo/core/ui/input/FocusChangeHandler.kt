package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/** Reports each change of focus (focused or not) while enabled; does nothing otherwise. */
fun Modifier.focusChangeHandler(enabled: Boolean, onFocusChanged: (Boolean) -> Unit): Modifier =
    if (enabled) onFocusChanged { onFocusChanged(it.isFocused) } else this
