package app.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import ui.form.TextFieldColors

/** A PIN box's border: the form field's indicator colour for its state, under the name that the PIN code field reads. */
@Composable
internal fun TextFieldColors.borderColor(enabled: Boolean, isError: Boolean, isFocused: Boolean): State<Color> =
    indicatorColor(enabled, isError, isFocused)
