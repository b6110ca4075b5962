/*
 * Shows the monthly average order per customer as a CombinedChart in Compose, with a
 * month-and-year x axis and no title texts around it. The factory builds the chart once and
 * installs a custom x-axis renderer, a fixed-size left axis, a MonthYearChartValueFormatter and a
 * MonthlyMarker, and the formatter and marker share one Java Locale. On each update the formatter
 * first gets a range through setEpochMonthRange. Only then is the data assigned, the chart
 * refreshed and the 600 ms animation replayed. Selections reach the caller through
 * MonthlyChartSelectionListener, where null means cleared.
 */
package app.dashboard.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.CompactValueFormatter
import com.linecorp.renvizo.dashboard.charts.MonthYearChartValueFormatter
import com.linecorp.renvizo.dashboard.charts.applyAxisLabelStyle
import com.linecorp.renvizo.dashboard.charts.applyAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyDrawOrder
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import com.linecorp.renvizo.dashboard.charts.setCustomXAxisRenderer
import com.linecorp.renvizo.dashboard.charts.setFixedSize
import app.common2.dpToPx
import app.locale.AppLocale
import app.ui.rememberJavaLocale
import app.chart.render.CustomCombinedChartRenderer

/**
 * data holds every series that is drawn. onSelection defaults to a no-op, so callers that ignore
 * taps can leave it out.
 */
@Composable
fun MonthlyAverageOrderPerCustomerChart(
    data: CombinedData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit = {}
) {
    // Holds the newest data in a State that the update block reads, so a new data argument reruns
    // update without recreating the chart view.
    val chartDataState by rememberUpdatedState(data)
    // The x-axis formatter and the marker both receive this locale.
    val locale = AppLocale.rememberJavaLocale()

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The factory runs once to create the view. The update lambda runs after it and again
        // whenever chartDataState changes.
        AndroidView(
            factory = { context ->
                CombinedChart(context).apply chart@{
                    matchParentLayout(this)
                    description.isEnabled = false
                    // A colour int of 0 is fully transparent, so no chart background is painted.
                    setBackgroundColor(0)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)

                    setCustomXAxisRenderer(this)

                    setOnChartValueSelectedListener(
                        MonthlyChartSelectionListener(onSelection, this)
                    )

                    // Taps on stacked bars highlight a single segment, and dragging does not move
                    // the highlight.
                    setHighlightFullBarEnabled(false)
                    setHighlightPerDragEnabled(false)

                    renderer = CustomCombinedChartRenderer(this, animator, viewPortHandler)
                    applyDrawOrder(this)
                    hideLegend(this)

                    // The right axis is disabled, so values are read only from the left axis.
                    axisRight.apply {
                        isEnabled = false
                        L(false)
                        K(0f)
                        applyAxisStyle(this)
                    }

                    axisLeft.apply {
                        K(0f)
                        N(1f)
                        setFixedSize(this)
                        applyAxisLabelStyle(this, context)
                        applyLabelStyle(this)
                        applyAxisStyle(this)
                        valueFormatter = CompactValueFormatter
                    }

                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        k(8f)
                        N(1f)
                        // Six is a target rather than a forced count, since force is false.
                        setLabelCount(6, false)
                        L(false)
                        minimumHeight = 22.dpToPx()
                        applyAxisLabelStyle(this, context)
                        // Update casts xAxis.valueFormatter back to this type, so any other
                        // formatter assigned here would throw ClassCastException in update.
                        valueFormatter = MonthYearChartValueFormatter(locale)
                        applyAxisStyle(this)
                    }

                    // The chart@ label is required because, inside this apply, this refers to the
                    // marker rather than the chart.
                    marker = MonthlyMarker(context, locale).apply {
                        chartView = this@chart
                    }
                }
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth(),
            update = { chart ->
                (chart.xAxis.valueFormatter as MonthYearChartValueFormatter).setEpochMonthRange(
                    IntRange(chartDataState.r().toInt(), chartDataState.q().toInt())
                )
                chart.data = chartDataState
                chart.u()
                chart.animateXY(600, 600, Easing.g)
            }
        )
    }
}

/**
 * Forwards chart selection events to onSelection, looking up data sets through the chart it holds.
 */
private class MonthlyChartSelectionListener(
    private val onSelectionChanged: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit,
    private val chart: CombinedChart
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // getDataSetByHighlight resolves the highlight against the chart's current CombinedData,
        // which update replaces on each data change.
        onSelectionChanged(Triple(e, h, chart.data.getDataSetByHighlight(h)))
    }

    /**
     * A cleared selection arrives as null, not as a separate callback.
     */
    override fun onNothingSelected() {
        onSelectionChanged(null)
    }
}
