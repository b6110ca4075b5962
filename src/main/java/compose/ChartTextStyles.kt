/*
 * Holds chart axis label styling in two forms: a Compose TextStyle using the heading font family,
 * and a platform Typeface read from a font resource through a Context.
 */
package compose

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat
import app.resources.Fonts
import app.ui.AppColors
import app.ui.headingFontFamily
import androidx.compose.ui.unit.sp

val axisLabelStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.b.c,
    lineHeight = 22.sp,
    fontFamily = headingFontFamily,
    color = AppColors.paletteColor3,
)

fun Context.XYAxisLabelTypeface(): Typeface? {
    return ResourcesCompat.getFont(
        this,
        Fonts.axisLabel,
    )
}
