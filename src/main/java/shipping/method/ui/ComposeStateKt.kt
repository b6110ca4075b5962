package shipping.method.ui

import androidx.compose.runtime.State

private fun readState(state: State<Boolean>): Boolean
    = state.value

// Reads the current value of a boolean state.
fun readBooleanState(state: State<Boolean>): Boolean
    = readState(state)
