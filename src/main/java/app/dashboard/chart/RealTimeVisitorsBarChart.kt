/*
 * Embeds a BarChart in Compose for real-time visitor counts. It is built once in the factory with
 * the same styling, selection wiring and renderer setup as the shop chart, plus a
 * RealTimeVisitorsMarker. Both the data and the selection callback are held in updated state, so
 * the listener installed once at creation calls the caller's latest callback. Each update drops
 * the highlight silently, loads the newest BarData, redraws, and animates only when the bar data
 * sets changed.
 */
package app.dashboard.chart

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.render.CombinedChartRenderer
import app.locale.AppLocale
import app.ui.rememberJavaLocale
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.CompactValueFormatter
import com.linecorp.renvizo.dashboard.charts.applyAxisLabelStyle
import com.linecorp.renvizo.dashboard.charts.applyAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyDrawOrder
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.areBarDataEqual
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import com.linecorp.renvizo.dashboard.charts.setCustomXAxisRenderer
import com.linecorp.renvizo.dashboard.charts.setCustomYAxisRenderers
import com.linecorp.renvizo.dashboard.charts.setFixedSize

@Composable
fun RealTimeVisitorsBarChart(
    data: BarData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<Entry, Highlight, IDataSet<*>>?) -> Unit = {},
) {
    val dataState = rememberUpdatedState(data)
    // The listener below outlives recompositions, so it reads the callback through this state
    // instead of capturing the first lambda.
    val onSelectionState = rememberUpdatedState(onSelection)
    val locale = rememberJavaLocale(AppLocale.Default)

    AndroidView(
        factory = { context ->
            BarChart(context).apply {
                matchParentLayout()

                description.isEnabled = false

                // custom layer style
                setBackgroundColor(Color.TRANSPARENT)
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                // extra offsets from edges for custom position of label
                setExtraOffsets(0.0f, 0.0f, 0.0f, 20.0f)

                // custom `Y Axis` layer
                setCustomYAxisRenderers(this)

                setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry, h: Highlight) {
                        // The Triple holds the entry, the highlight and the data set that owns the
                        // entry, resolved from the chart's data when the tap happens.
                        onSelectionState.value(Triple(e, h, this@apply.data.getDataSetByHighlight(h)))
                    }

                    override fun onNothingSelected() {
                        // This is called when a tap selects nothing. The silent highlight reset in
                        // update does not reach here, because it passes false for the listener
                        // flag.
                        onSelectionState.value(null)
                    }
                })
                // Selection targets one stack segment, and drags do not carry the highlight along.
                isHighlightFullBarEnabled = false
                isHighlightPerDragEnabled = false

                // custom bar chart renderer
                renderer = CombinedChartRenderer(
                    this,
                    this.animator,
                    this.viewPortHandler
                )

                applyDrawOrder()

                hideLegend()

                axisRight.isEnabled = false

                axisLeft.apply {
                    // A zero floor with unit granularity keeps visitor counts on whole-number
                    // ticks, so a peak of 2 shows 0, 1 and 2.
                    axisMinimum = 0.0f
                    granularity = 1.0f
                    setFixedSize()

                    applyAxisLabelStyle(context)
                    applyLabelStyle()
                    applyAxisStyle()
                    valueFormatter = CompactValueFormatter.instance
                    setDrawGridLines(true)
                }

                setCustomXAxisRenderer(this)

                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    T(0.0f)
                    S(1.0f)
                    xOffset = 8.0f
                    granularity = 1.0f

                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    applyAxisStyle()
                }

                val marker = RealTimeVisitorsMarker(context, locale)
                // This lets the marker reach this chart through chartView when it refreshes its
                // content.
                marker.chartView = this
                this.marker = marker
            }
        },
        update = { chart ->
            val oldData = chart.highlightValue(null, false).let { chart.data }
            chart.data = dataState.value

            chart.notifyDataSetChanged()
            chart.invalidate()

            if (chart.M()) {
                // oldData was read after the silent highlight reset but before the new data was
                // set. The check therefore compares the previous data sets with the incoming ones
                // and skips the 200 ms Y animation when areBarDataEqual finds them equal.
                if (!oldData?.dataSets.areBarDataEqual(dataState.value.dataSets)) {
                    chart.animateY(200)
                }
            }
        },
        modifier = modifier
            .width(ChartDefaults.chartWidth)
            .fillMaxHeight()
    )
}
