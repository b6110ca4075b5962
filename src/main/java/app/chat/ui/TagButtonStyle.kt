package app.chat.ui

import androidx.compose.ui.graphics.Color

/** The add-tag button's colour (the tag chips' blue). */
object TagButtonStyle {
    val Default = Color(0xff095796)
}
