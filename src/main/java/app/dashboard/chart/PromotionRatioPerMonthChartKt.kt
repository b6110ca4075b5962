/*
 * Hosts a combined bar chart with months on the x-axis inside Compose, and lists three promotion
 * labels with their palette colors. The factory builds and styles the chart once, setting up the
 * axes, the custom renderer, the selection listener and the marker popup. The update block runs
 * again whenever the data state it reads changes. Each run first narrows the x-axis month
 * formatter to the range of the data and then assigns that data to the chart. Selections travel
 * through PromotionSelectionListener to onSelection.
 */
package app.dashboard.chart

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.render.SelectableBarChartRenderer
import app.common2.dpToPx
import app.locale.AppLocale
import app.ui.rememberJavaLocale
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.CompactValueFormatter
import com.linecorp.renvizo.dashboard.charts.MonthYearChartValueFormatter
import com.linecorp.renvizo.dashboard.charts.SelectableBarChart
import com.linecorp.renvizo.dashboard.charts.applyAxisLabelStyle
import com.linecorp.renvizo.dashboard.charts.applyAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyChartAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyDrawOrder
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import com.linecorp.renvizo.dashboard.charts.setCustomYAxisRenderers
import com.linecorp.renvizo.dashboard.charts.setFixedSize
import compose.palette01
import compose.palette02
import compose.palette03
import compose.xyAxisLabelTypeface

/**
 * Pairs each label function with a palette color; changing the order of the list changes which
 * label gets which color.
 */
internal val labelProviders: List<Pair<(Context) -> String, Color>> = listOf(
    CouponLabelProvider to palette01,
    WelmeTiaLabelProvider to palette02,
    LiveLabelProvider to palette03,
)

@Composable
fun PromotionRatioPerMonthChart(
    data: CombinedData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>?>?) -> Unit = NoOpCallback,
) {
    // Read only inside update, so AndroidView runs that block again when new data arrives.
    val chartData = rememberUpdatedState(newValue = data)
    // Passed to the x-axis month formatter when the chart is created.
    val locale = rememberJavaLocale(AppLocale)

    Column(modifier = modifier.fillMaxWidth()) {
        // In update, the cast assumes that xAxis.y() returns a MonthYearChartValueFormatter, like
        // the one passed to U in the factory; any other type throws ClassCastException. The range
        // is r().toInt()..q().toInt(), which truncates toward zero: 600.0f and 605.9f give
        // 600..605, and an r() above q() gives an empty range. The range is set before the data is
        // swapped in, and all three reads return the same data object.
        AndroidView(
            factory = { context ->
                SelectableBarChart(context).apply {
                    matchParentLayout()
                    description.g(false)
                    // Transparent so that the Compose container shows through.
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)

                    hideLegend()
                    setOnChartValueSelectedListener(PromotionSelectionListener(onSelection, this))

                    // A highlight covers the whole bar rather than one stacked segment, and
                    // dragging does not move the highlight.
                    isHighlightFullBarEnabled = true
                    isHighlightPerDragEnabled = false
                    renderer = SelectableBarChartRenderer(
                        this,
                        animator,
                        viewPortHandler
                    )
                    applyDrawOrder()

                    // Y-axis
                    applyChartAxisStyle()
                    axisRight.g(false)
                    with(axisLeft) {
                        K(0f)
                        N(1f)
                        setFixedSize()
                        applyAxisLabelStyle(context)
                        applyLabelStyle()
                        applyAxisStyle()
                        U(CompactValueFormatter)
                    }
                    // setup custom y axis
                    setCustomYAxisRenderers()

                    // X-axis
                    with(xAxis) {
                            Y(XAxis.XAxisPosition.BOTTOM)
                                T(1f)
                                S(1f)
                                k(8f)
                                N(1f)
                                R(6, false)
                                L(false)
                                minimumHeight = 22.dpToPx()
                                applyAxisLabelStyle(context)
                                // Uses the locale resolved from AppLocale when the chart was
                                // created; update sets the formatter's month range later.
                                U(MonthYearChartValueFormatter(locale = locale))
                                i(14f)
                                j(xyAxisLabelTypeface(context))
                                applyAxisStyle()
                            }

                    // Marker (Popup)
                    val markerView = PromotionChartMarkerView(context)
                    markerView.setChartView(this)
                    marker = markerView
                }
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth(),
            update = { chart ->
                (chart.xAxis.y() as MonthYearChartValueFormatter).setEpochMonthRange(
                    chartData.toPromotionData().r().toInt()..chartData.toPromotionData().q().toInt()
                )
                chart.data = chartData.toPromotionData()
                chart.u()
                chart.g(
                    600,
                    600,
                    Easing.g
                )
            }
        )
    }
}

/**
 * Returns the plain value, so calls from update count as the tracked state reads.
 */
private fun State<CombinedData>.toPromotionData() = value
