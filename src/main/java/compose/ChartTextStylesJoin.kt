package compose

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The chart text styles (ChartTextStyles.kt) under the object name the charts call them by. */
object ChartTextStyles {
    val axisLabel: TextStyle get() = axisLabelStyle
    val axisLabelStyle: TextStyle get() = compose.axisLabelStyle
    fun axisLabelStyle(): TextStyle = compose.axisLabelStyle
    fun xyAxisLabelTypeface(context: Context): Typeface? = context.XYAxisLabelTypeface()
}

/** FontWeight's companion and its medium weight under the short names the chart styles use. */
internal val FontWeight.Companion.b: FontWeight.Companion get() = this
internal val FontWeight.Companion.c: FontWeight get() = FontWeight.Medium

/** The axis labels' typeface (ChartTextStyles.kt) in the top-level form that the promotion ratio chart imports. */
fun xyAxisLabelTypeface(context: Context): Typeface? = context.XYAxisLabelTypeface()
