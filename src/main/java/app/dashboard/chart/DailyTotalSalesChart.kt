/*
 * Shows daily total sales as an MPAndroidChart CombinedChart inside a Compose Column, with a
 * y-axis title above it and a unit title below it. The AndroidView factory builds and styles the
 * chart view once: axes, renderer, selection listener and marker. Its update block then assigns
 * the latest CombinedData and replays a 600 ms animation on both axes. Taps reach the caller
 * through DailyChartSelectionListener as a Triple of entry, highlight and data set, or as null
 * when the selection is cleared.
 */
package app.dashboard.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.CompactValueFormatter
import com.linecorp.renvizo.dashboard.charts.applyAxisLabelStyle
import com.linecorp.renvizo.dashboard.charts.applyAxisStyle
import com.linecorp.renvizo.dashboard.charts.applyDrawOrder
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import app.common2.dpToPx
import app.chart.render.CustomCombinedChartRenderer
import app.resources.R
import compose.ChartTextStyles

/**
 * 복합 차트
 */
@Composable
fun DailyTotalSalesChart(
    data: CombinedData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit = {}
) {
    // chartData를 state로 관리
    val chartDataState by rememberUpdatedState(data)

    // The y-axis title is a 40 dp wide box at the start edge. The unit title below is padded at
    // the start by the same 40 dp and then centred, so its text sits 20 dp right of the column's
    // centre.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // 1. Y축 라벨
        Text(
            text = stringResource(R.string.chart_y_axis_label),
            style = ChartTextStyles.axisLabel,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.Start)
                .width(40.dp)
        )

        // 2. 차트 및 축
        AndroidView(
            factory = { context ->
                CombinedChart(context).apply chart@{
                    matchParentLayout(this)
                    description.isEnabled = false
                    // A colour int of 0 has zero alpha, so the chart paints no background and
                    // whatever lies behind the composable shows through.
                    setBackgroundColor(0)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)

                    // The listener gets the chart as well as the callback because it looks up each
                    // highlight's data set in the chart's current data.
                    setOnChartValueSelectedListener(
                        DailyChartSelectionListener(onSelection, this)
                    )

                    // With full-bar highlighting off, a tap on a stacked bar highlights only the
                    // touched segment. With per-drag highlighting off, dragging across the chart
                    // does not move the highlight.
                    setHighlightFullBarEnabled(false)
                    setHighlightPerDragEnabled(false)

                    renderer = CustomCombinedChartRenderer(this, animator, viewPortHandler)
                    applyDrawOrder(this)
                    hideLegend(this)

                    // The right axis is switched off, so only the left axis shows values,
                    // formatted by CompactValueFormatter.
                    axisRight.apply {
                        isEnabled = false
                        L(false)
                        K(0f)
                        applyAxisStyle(this)
                    }

                    axisLeft.apply {
                        K(0f)
                        N(1f)
                        applyAxisLabelStyle(this, context)
                        applyLabelStyle(this)
                        applyAxisStyle(this)
                        valueFormatter = CompactValueFormatter
                    }

                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        K(0f)
                        J(23.01f)
                        k(8f)
                        N(1f)
                        // Because force is false, the library treats six as a target and may draw
                        // a different number of labels so they fall on round intervals.
                        setLabelCount(6, false)
                        L(false)

                        minimumHeight = 22.dpToPx()

                        applyAxisLabelStyle(this, context)

                        // X-axis ticks go through WholeNumberFormatter, so a fractional position
                        // shows as its truncated integer.
                        valueFormatter = WholeNumberFormatter()
                        applyAxisStyle(this)
                    }

                    // Inside this apply the receiver is the marker, so the chart@ label is needed
                    // to give the CombinedChart to chartView.
                    val currentHourlyRevenueMarker = CurrentHourlyRevenueMarker(context).apply {
                        chartView = this@chart
                    }
                    marker = currentHourlyRevenueMarker
                }
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth(),
            update = { chart ->
                chart.data = chartDataState
                chart.u()
                chart.animateXY(600, 600, Easing.g)
            }
        )

        // 3. 단위 라벨
        Text(
            text = stringResource(R.string.chart_x_axis_label),
            modifier = Modifier
                .padding(start = 40.dp)
                .align(Alignment.CenterHorizontally),
            style = ChartTextStyles.axisLabel
        )
    }
}

/**
 * Passes MPAndroidChart selection events to the onSelection callback that was handed to the
 * factory.
 */
private class DailyChartSelectionListener(
    private val onSelectionChanged: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit,
    private val chart: CombinedChart
) : OnChartValueSelectedListener {
    override fun onValueSelected(
        e: Entry,
        h: Highlight
    ) {
        // The data set is looked up from the chart's current data by the highlight, so the caller
        // does not have to search the CombinedData itself.
        onSelectionChanged(Triple(e, h, chart.data.getDataSetByHighlight(h)))
    }

    /**
     * A cleared selection is reported as null, so callers must treat null as meaning nothing is
     * highlighted.
     */
    override fun onNothingSelected() {
        onSelectionChanged(null)
    }
}

/**
 * Truncates toward zero. 5.9f gives "5" and -0.7f gives "0", and NaN also gives "0" because
 * Float.toInt maps NaN to 0.
 */
private class WholeNumberFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }
}
