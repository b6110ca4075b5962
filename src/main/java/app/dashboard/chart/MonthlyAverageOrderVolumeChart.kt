/*
 * Builds a Compose column that holds a centered axis caption above a wrapped combined chart. The
 * AndroidView factory configures the chart once, setting its renderer, axis formatters, selection
 * listener and an AmountMarkerView tied back to the chart. The update block then narrows the
 * x-axis formatter to the data's epoch-month range, pushes the latest CombinedData into the chart
 * and replays the entry animation. Taps reach onSelected as an entry, highlight and data set, or
 * as null when the selection clears.
 */
package app.dashboard.chart

import android.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.render.DashboardCombinedRenderer
import app.common2.dpToPx
import compose.ChartTextStyles
import app.dashboard2.rememberJavaLocale
import app.locale.AppLocale
import app.resources.R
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
import com.linecorp.renvizo.dashboard.charts.applyLabelStyle
import com.linecorp.renvizo.dashboard.charts.hideLegend
import com.linecorp.renvizo.dashboard.charts.matchParentLayout
import com.linecorp.renvizo.dashboard.charts.setCustomXAxisRenderer
import com.linecorp.renvizo.dashboard.charts.setCustomYAxisRenderers
import com.linecorp.renvizo.dashboard.charts.setFixedSize

@Composable
fun MonthlyAverageOrderVolumeChart(
    data: CombinedData,
    modifier: Modifier = Modifier,
    onSelected: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>?>?) -> Unit = {},
) {
    // Wrapped in state so the update lambda always reads the newest data; reading chartData.value
    // there makes a new data value re-run update.
    val chartData = rememberUpdatedState(data)
    // Only the factory captures this, so the axis formatter and marker keep the locale that was in
    // effect when the chart view was created.
    val chartLocale = rememberJavaLocale(AppLocale)

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caption is centered and held to 40dp wide, so longer text wraps onto several lines.
        Text(
            stringResource(R.string.volume_chart_axis_label),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally).width(40.dp),
            style = ChartTextStyles.axisLabelStyle(),
        )
        AndroidView(
            modifier = Modifier.height(ChartDefaults.instance.chartHeight).fillMaxWidth(),
            factory = { ctx ->
                CombinedChart(ctx).apply {
                    matchParentLayout(this)
                    description.isEnabled = false
                    // A transparent background with no grid background lets the Compose parent
                    // show through.
                    setBackgroundColor(Color.TRANSPARENT)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)
                    setCustomXAxisRenderer(this)
                    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry, h: Highlight) {
                            // The data set is looked up in the chart's data at the moment of the
                            // tap and may be null, which the Triple allows.
                            onSelected(Triple(e, h, this@apply.data.getDataSetByHighlight(h)))
                        }

                        override fun onNothingSelected() {
                            onSelected(null)
                        }
                    })
                    // With full-bar highlighting off, a tap on a stacked bar highlights a single
                    // value; with per-drag highlighting off, dragging does not move the highlight.
                    setHighlightFullBarEnabled(false)
                    setHighlightPerDragEnabled(false)
                    // Replaces the default combined renderer, passing in the chart's own animator
                    // and viewport handler.
                    setRenderer(DashboardCombinedRenderer(this, animator, viewPortHandler))

                    setCustomYAxisRenderers(this)

                    hideLegend(this)
                    // The right axis is disabled, so the calls that follow only style it.
                    axisRight.apply {
                        isEnabled = false
                        L(false)
                        K(0f)
                        applyAxisStyle()
                    }
                    axisLeft.apply {
                        K(0f)
                        N(1f)
                        setFixedSize()
                        applyAxisLabelStyle(ctx)
                        applyLabelStyle()
                        applyAxisStyle()
                        valueFormatter = CompactValueFormatter.instance
                    }

                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        k(8f)
                        N(1f)
                        // Six labels are requested without forcing the count, so the library may
                        // place fewer labels or use other steps.
                        setLabelCount(6, false)
                        L(false)
                        applyAxisLabelStyle(ctx)
                        valueFormatter = MonthYearChartValueFormatter(chartLocale)
                        applyAxisStyle()
                    }

                    setMinimumHeight(dpToPx(22))
                    val marker = AmountMarkerView(ctx, chartLocale)
                    // This must be set before the marker is used, because AmountMarkerView returns
                    // without updating when chartView is not a CombinedChart.
                    marker.chartView = this
                    setMarker(marker)
                }
            },
            update = { chart ->
                val xAxis = chart.xAxis
                val format = xAxis.valueFormatter as MonthYearChartValueFormatter
                format.setEpochMonthRange(chartData.value.r().toInt()..chartData.value.q().toInt())
                chart.data = chartData.value
                chart.u()
                chart.animateXY(600, 600, Easing.g)
            },
        )
    }
}
