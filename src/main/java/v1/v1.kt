package v1

// Compose ui's focus manager under the decompiled code's short package.

typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias f_2 = androidx.compose.ui.focus.FocusManager

typealias FocusState = androidx.compose.ui.focus.FocusState
