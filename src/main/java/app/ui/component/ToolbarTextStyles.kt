/*
 * Shared sizes and text styles for the toolbar: a 128.dp minimum field height that can be read
 * three ways, a bold 20.sp heading style and a normal 14.sp body style, both aligned to the start.
 */
package app.ui.component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.bodyFontFamily
import ui.headingFontFamily

object ToolbarTextStyles {
    val fieldMinHeight = 128.dp
    /**
     * Returns the same 128.dp value on every read.
     */
    val FIELD_MINHEIGHT get() = fieldMinHeight

    /** fieldMinHeight in the call form that the product selection's empty icon uses. */
    fun fieldMinHeight() = fieldMinHeight

    val titleTextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = headingFontFamily, textAlign = TextAlign.Start, lineHeight = 28.sp)
    val bodyTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = bodyFontFamily, textAlign = TextAlign.Start, lineHeight = 22.sp)

}
