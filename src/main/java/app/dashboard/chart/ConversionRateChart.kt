/*
 * Shows conversion rate data as a bar chart inside Compose, with a fixed "(THB)" unit label to the
 * left of a SelectableBarChart view. The factory lambda builds and styles the view once, installs
 * a selection listener whose callbacks forward either a Triple or null to onValueSelected, and
 * attaches a ConversionRateMarkerView. The update lambda then pushes the latest data and its month
 * range into that same view each time AndroidView runs it. The x-axis formatter and the marker
 * both take the locale read from AppLocale.
 */
package app.dashboard.chart

import android.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common2.dpToPx
import app.locale.AppLocale
import app.locale.currentLocale
import com.github.mikephil.charting.data.Entry
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.CompactValueFormatter
import com.linecorp.renvizo.dashboard.charts.MonthYearChartValueFormatter
import com.linecorp.renvizo.dashboard.charts.SelectableBarChart
import com.linecorp.renvizo.dashboard.charts.applyAxisLabelStyle
import com.linecorp.renvizo.dashboard.charts.applyAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyDrawOrder
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import com.linecorp.renvizo.dashboard.charts.setCustomXAxisRenderer
import app.chart.render.CombinedChartRenderer
import compose.ChartTextStyles

@Composable
fun ConversionRateChart(
    data: v9.j_2,
    modifier: Modifier = Modifier,
    onValueSelected: (Triple<Entry, x9.d_2, z9.b_2<*>>?) -> Unit = {}
) {
    // rememberUpdatedState keeps chartData pointing at the newest data argument across
    // recompositions, so the update lambda reads the current value rather than the one captured
    // when it was created.
    val chartData by rememberUpdatedState(data)
    val locale = currentLocale(AppLocale)
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // show y axis unit
        Text(
            text = "(THB)",
            style = ChartTextStyles.axisLabelStyle,
            modifier = Modifier
                .align(Alignment.Top)
                .width(40.dp),
            textAlign = TextAlign.Center
        )
        // chart
        AndroidView(
            factory = { context ->
                SelectableBarChart(context).apply {
                    matchParentLayout(this)
                    description.g(false)
                    // With no background, no grid background and no bar shadows, the Compose
                    // parent shows through the chart.
                    setBackgroundColor(Color.TRANSPARENT)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)
                    // The override a builds a Triple of the entry, h and E(h) on the chart's data,
                    // then passes it to onValueSelected; b passes null instead, so callers must
                    // handle a null argument.
                    setOnChartValueSelectedListener(object : aa.d_2 {
                        override fun a(e: Entry, h: x9.d_2) {
                            val pair = Triple(
                                first = e,
                                second = h,
                                third = (this@apply.data as v9.j_2).E(h)
                            )
                            onValueSelected(pair)
                        }

                        override fun b() {
                            onValueSelected(null)
                        }
                    })
                    // With full-bar highlighting off, a highlight targets the single value rather
                    // than the whole stacked bar; with per-drag highlighting off, dragging across
                    // the chart does not move the highlight.
                    isHighlightFullBarEnabled = false
                    isHighlightPerDragEnabled = false
                    // The chart's default renderer is replaced by CombinedChartRenderer, built
                    // from this chart's own animator and viewPortHandler.
                    renderer = CombinedChartRenderer(
                        this,
                        animator,
                        viewPortHandler
                    )
                    applyDrawOrder(this)
                    hideLegend(this)
                    // y axis
                    axisRight.let { right ->
                        right.g(false)
                        right.L(false)
                        right.K(0f)
                        applyAxisStyle(right)
                    }
                    axisLeft.let { left ->
                        left.K(0f)
                        left.N(1f)
                        applyAxisLabelStyle(left, context)
                        applyLabelStyle(left)
                        applyAxisStyle(left)
                        left.U(CompactValueFormatter)
                    }
                    // x axis
                    xAxis.let { x ->
                        x.Y(u9.i_2.a_2.BOTTOM)
                        x.k(8f)
                        x.N(1f)
                        x.R(6, false)
                        x.L(false)
                        // Although this call sits inside the x-axis block, it sets the minimum
                        // height of the chart view itself: 22 dp converted to pixels.
                        setMinimumHeight(dpToPx(22))
                        applyAxisLabelStyle(x, context)
                        setCustomXAxisRenderer(this)
                        x.U(MonthYearChartValueFormatter(locale))
                        applyAxisStyle(x)
                    }
                    // chartView must be set, because ConversionRateMarkerView.refreshContent
                    // returns without filling any text unless chartView is a SelectableBarChart.
                    val marker = ConversionRateMarkerView(context, locale)
                    marker.chartView = this
                    this.marker = marker
                }
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth(),
            update = { chart ->
                (chart.xAxis.y() as MonthYearChartValueFormatter).let {
                    // The x-axis formatter is cast back to MonthYearChartValueFormatter, and any
                    // other formatter throws here; it then gets an inclusive IntRange from
                    // chartData.r() to chartData.q(), each converted with toInt(), so 600 and 611
                    // give 600..611.
                    it.setEpochMonthRange(IntRange(chartData.r().toInt(), chartData.q().toInt()))
                }
                val latestData = chartData.apply { w() }
                chart.data = latestData
                chart.u()
                chart.g(600, 600, s9.b_2.g)
            }
        )
    }
}
