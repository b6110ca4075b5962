package com.linecorp.renvizo.dashboard.charts

import android.content.Context
import app.chart.render.MultiLineXAxisRenderer
import app.chart.render.YAxisHighlightRenderer
import app.common2.spToDp
import app.ui.AppColors
import com.github.mikephil.charting.charts.b_2
import com.github.mikephil.charting.charts.c_2
import com.github.mikephil.charting.charts.d_2
import compose.ChartTextStyles
import u9.a_2
import u9.j_2
import androidx.compose.ui.graphics.toArgb

/**
 * Extension functions for chart configuration.
 * Provides reusable setup methods for charts.
 */

/**
 * Hides the legend on any chart type.
 * Accepts charts with any entry type (Entry, BarEntry, etc.)
 */
fun c_2<*>.hideLegend() {
    // The star projection lets this apply to charts with any entry type.
    legend.g(false)
}

/**
 * Configures the axis color and thickness.
 */
fun a_2.applyAxisStyle() {
    H(AppColors.paletteColor4.toArgb())
    I(1f)
}

/**
 * Sets the drawing order so bars are drawn first, then bubbles, candles, lines and scatter data.
 */
fun d_2.applyDrawOrder() {
    // Later types draw over earlier ones, so lines and scatter points stay above bars.
    drawOrder = arrayOf(
        d_2.a_2.BAR,
        d_2.a_2.BUBBLE,
        d_2.a_2.CANDLE,
        d_2.a_2.LINE,
        d_2.a_2.SCATTER,
    )
}

/**
 * Applies the common Y-axis styling.
 */
fun j_2.applyLabelStyle(enabled: Boolean = true) {
    L(enabled)
    m(10f, 12f, 0f)
    P(1f)
    O(ChartDefaults.textColor)
    m0(0f)
}

/**
 * Sets the Y-axis size constraints to 40.
 */
fun j_2.setFixedSize() {
    // Both bounds are the same 40, so the axis size does not vary with its labels.
    k0(40f)
    l0(40f)
}

/**
 * Sets custom MultiLineXAxisRenderer for an XAxis
 */
fun b_2<*>.setCustomXAxisRenderer() {
    // The renderer gets the left side's d() result, so X labels follow the left axis.
    setXAxisRenderer(
        MultiLineXAxisRenderer(
            viewPortHandler,
            xAxis,
            d(j_2.a_2.LEFT)
        )
    )
}

/**
 * Sets custom YAxisHighlightRenderers for an Y-axis
 */
fun b_2<*>.setCustomYAxisRenderers() {
    // Each side gets its own renderer, given the axis and the d() result for that same side.
    // Mixing sides would pair an axis with the other side's value.
    rendererRightYAxis = YAxisHighlightRenderer(
        this,
        viewPortHandler,
        axisRight,
        d(j_2.a_2.RIGHT)
    )

    rendererLeftYAxis = YAxisHighlightRenderer(
        this,
        viewPortHandler,
        axisLeft,
        d(j_2.a_2.LEFT)
    )
}

/**
 * Applies consistent match parent layout params to any chart view.
 */
fun c_2<*>.matchParentLayout() {
    // This replaces any layout params set earlier.
    layoutParams = android.view.ViewGroup.LayoutParams(
        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.ViewGroup.LayoutParams.MATCH_PARENT
    )
}

/**
 * Applies axis label styling to an X or Y-axis:
 * - label color
 * - typeface from [ChartTextStyles.xyAxisLabelTypeface]
 * - 14sp label size
 *
 * @param context context used to load the typeface
 */
fun a_2.applyAxisLabelStyle(context: Context) {
    h(AppColors.paletteColor3.toArgb())
    j(ChartTextStyles.xyAxisLabelTypeface(context))
    i(14.spToDp())
}
