package focus

/** Compose ui's focus state, under the name the decompiled focus listeners take. */
typealias FocusStatus = androidx.compose.ui.focus.FocusState
