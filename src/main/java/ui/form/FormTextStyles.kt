/*
 * Holds two shared medium-weight text styles for form text: a 16sp headline on a 24sp line, and a
 * 14sp body on a 22sp line.
 */
package ui.form

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object FormTextStyles {
    /**
     * Headline text style.
     */
    val headlineStyle: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )

    /**
     * Body text style.
     */
    val bodyStyle: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 22.sp,
    )
}
