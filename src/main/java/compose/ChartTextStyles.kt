package compose

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat
import app.resources.Fonts
import app.ui.AppColors
import app.ui.headingFontFamily
import k3.w_2

val axisLabelStyle = TextStyle(
    fontSize = w_2.f(14),
    fontWeight = FontWeight.b.c,
    lineHeight = w_2.f(22),
    fontFamily = headingFontFamily,
    color = AppColors.paletteColor3,
)

/**
 * Nullable because getFont can return null when loading fails; the call runs synchronously on the
 * calling thread.
 */
fun Context.XYAxisLabelTypeface(): Typeface? {
    return ResourcesCompat.getFont(
        this,
        Fonts.axisLabel,
    )
}
