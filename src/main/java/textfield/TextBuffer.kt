package textfield

/** The OTP form's editable PIN text: Compose's text field state. */
typealias TextBuffer = androidx.compose.foundation.text.input.TextFieldState
