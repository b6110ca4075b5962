// Compose foundation's text input classes under the decompiled code's short names.
package m0

typealias o_2 = androidx.compose.foundation.text.input.TextFieldState
