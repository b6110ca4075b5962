package app.ui.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.paletteColor29
import ui.form.FormFieldDefaults
import ui.form.TextFieldColors

/** The form fields' colours (the kit's FormFieldDefaults) under the name that the PIN code field reads them by. */
object TextFieldColorDefaults {
    @Composable
    fun colors(): TextFieldColors = FormFieldDefaults.colors()
}

/** A light ring around the focused box, outside its own border. */
fun Modifier.focusHighlight(isFocused: Boolean): Modifier =
    if (isFocused) border(2.dp, paletteColor29, RoundedCornerShape(6.dp)).padding(2.dp) else padding(2.dp)
