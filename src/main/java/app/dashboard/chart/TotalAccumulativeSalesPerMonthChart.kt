/*
 * Shows a monthly sales chart in Compose by hosting an MPAndroidChart CombinedChart inside
 * AndroidView, under a text label for the left axis. The factory lambda builds and styles the
 * chart once, and installs a custom renderer, a selection listener and a marker. The update lambda
 * sets the axis bounds from the current data, assigns that data and replays a 600 ms animation on
 * both axes. The listener and the label's fade share isLeftAxisHighlighted: selecting a value on a
 * right-axis data set dims the label, and clearing the selection brings it back to full opacity.
 */
package app.dashboard.chart

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import com.linecorp.renvizo.dashboard.charts.ChartDimens
import com.linecorp.renvizo.dashboard.charts.MonthYearChartValueFormatter
import com.linecorp.renvizo.dashboard.charts.YAxisValueFormatter
import com.linecorp.renvizo.dashboard.charts.applyAxisSettings
import com.linecorp.renvizo.dashboard.charts.applyChartLayout
import com.linecorp.renvizo.dashboard.charts.applyChartStyle
import com.linecorp.renvizo.dashboard.charts.applyInteractionSettings
import com.linecorp.renvizo.dashboard.charts.applyLabelSettings
import com.linecorp.renvizo.dashboard.charts.applyPrimaryAxisStyle
import com.linecorp.renvizo.dashboard.charts.applySecondaryAxisStyle
import com.linecorp.renvizo.dashboard.charts.disablePassthrough
import com.linecorp.renvizo.dashboard.charts.finishAxisSetup
import com.linecorp.renvizo.dashboard.charts.init

import config.LocaleSetting

import kotlin.math.max

import locale.rememberLocale

import renderer.SalesChartRenderer

import res.R

import style.chartLabelColor
import style.chartLabelTextStyle

import util.dpToPx

/**
 * onSelection receives the selected entry, its highlight and the data set it belongs to, or null
 * when the selection is cleared. On each update, each y axis takes the lowest yMin of its data
 * sets as its minimum and max(highest yMax × 1.05, 100) as its maximum. A top value of 2,000 gives
 * 2,100, and a top value of 50 gives 100. data must hold at least one data set on each axis,
 * because minOf and maxOf throw NoSuchElementException on an empty list.
 */
@Composable
fun TotalAccumulativeSalesPerMonthChart(
    data: CombinedData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit = {},
) {
    // update reads data through this snapshot state, so a new data argument makes the view's
    // update block run again with it.
    val currentData by rememberUpdatedState(data)
    val locale = rememberLocale(LocaleSetting.DEFAULT)
    // Starts as true, so the left axis and its label are emphasised before anything is selected.
    var isLeftAxisHighlighted by remember { mutableStateOf(true) }
    // Animates between full opacity and 0.2 whenever the highlighted side changes, so the label
    // fades instead of switching at once.
    val labelAlpha by animateFloatAsState(
        targetValue = if (isLeftAxisHighlighted) 1f else 0.2f,
        label = "Thai Baht label",
    )
    Column(modifier = modifier.fillMaxWidth()) {
        // Y-axis label, faded while the right axis is highlighted
        Text(
            text = stringResource(R.string.thai_baht_thousand),
            modifier = Modifier
                .align(Alignment.Start)
                .width(40.dp)
                .alpha(labelAlpha),
            textAlign = TextAlign.Center,
            style = chartLabelTextStyle,
        )
        AndroidView(
            modifier = Modifier
                .height(ChartDimens.chartHeight)
                .fillMaxWidth(),
            factory = { context ->
                CombinedChart(context).apply {
                    init()
                    description.isEnabled = false
                    // A color value of 0 is fully transparent in Android's ARGB encoding, so
                    // whatever lies behind the chart shows through.
                    setBackgroundColor(0)
                    setDrawGridBackground(false)
                    setDrawBarShadow(false)
                    v(0f, 0f, 0f, 20f)
                    applyInteractionSettings()

                    // The callbacks run in the view but write Compose state, which recomposes the
                    // label's alpha from outside the composable.
                    setOnChartValueSelectedListener(
                        object : OnChartValueSelectedListener {
                            override fun onValueSelected(e: Entry, h: Highlight) {
                                // Highlight the axis that belongs to the selected data set
                                isLeftAxisHighlighted = h.axis == AxisDependency.LEFT
                                axisLeft.L(isLeftAxisHighlighted)
                                axisRight.L(!isLeftAxisHighlighted)
                                // The data set is looked up in the chart's own data, which update
                                // replaces with currentData.
                                onSelection(Triple(e, h, this@apply.data.getDataSetByHighlight(h)))
                            }

                            override fun onNothingSelected() {
                                // Clear selection and return to the left axis
                                isLeftAxisHighlighted = true
                                axisLeft.L(true)
                                axisRight.L(false)
                                onSelection(null)
                            }
                        },
                    )
                    isHighlightFullBarEnabled = false
                    // Turning off per-drag highlighting means dragging across the chart leaves the
                    // current selection unchanged.
                    isHighlightPerDragEnabled = false

                    // The renderer is created inside the factory so it is bound to this chart
                    // instance, its animator and its viewport handler.
                    setRenderer(
                        SalesChartRenderer(
                            chart = this,
                            animator = animator,
                            viewPortHandler = viewPortHandler,
                        ),
                    )
                    applyChartStyle()
                    applyChartLayout()

                    // These minimum values only apply until the first update, which replaces both
                    // the minimum and maximum of each y axis from the data.
                    axisRight.apply {
                        isEnabled = true
                        axisMinimum = 0f
                        N(1f)
                        applyAxisSettings()
                        applyLabelSettings(context)
                        applySecondaryAxisStyle(false)
                        valueFormatter = YAxisValueFormatter
                        finishAxisSetup()
                    }
                    axisLeft.apply {
                        axisMinimum = 0f
                        N(1f)
                        applyAxisSettings()
                        applyLabelSettings(context)
                        applyPrimaryAxisStyle()
                        finishAxisSetup()
                        valueFormatter = YAxisValueFormatter
                    }
                    disablePassthrough()

                    xAxis.apply {
                        position = XAxisPosition.BOTTOM
                        k(8f)
                        N(1f)
                        L(false)
                        minimumHeight = dpToPx(22)

                        applyLabelSettings(context)
                        // update casts this formatter back to MonthYearChartValueFormatter, so it
                        // must stay that type. update then sets its length to
                        // IntRange(xMin.toInt(), xMax.toInt()); for example, x values from 0.0 to
                        // 11.0 give 0..11. update also sets the axis maximum to xMax + 0.01, which
                        // leaves a small margin past the last month.
                        valueFormatter = MonthYearChartValueFormatter(locale)
                        i(14f)
                        textColor = chartLabelColor(context)
                        finishAxisSetup()
                    }

                    // locale is captured here and in the x-axis formatter when the view is
                    // created. factory does not run again, so a later locale value reaches neither
                    // of them.
                    val markerView = TotalAccumulativeSalesMarker(context, locale)
                    // The marker gets a reference to this chart, which is assigned before the
                    // marker is installed.
                    markerView.chartView = this
                    marker = markerView
                }
            },
            update = { chart ->
                // Limit the month labels to the range of the data
                (chart.xAxis.valueFormatter as MonthYearChartValueFormatter).length = IntRange(
                    currentData.xMin.toInt(),
                    currentData.xMax.toInt(),
                )

                val leftDataSets = currentData.dataSets
                    .filter { it.axisDependency == AxisDependency.LEFT }
                chart.axisLeft.axisMinimum = leftDataSets.minOf { it.yMin }
                // Leave some headroom above the highest value
                chart.axisLeft.axisMaximum = max(leftDataSets.maxOf { it.yMax } * 1.05f, 100f)

                val rightDataSets = currentData.dataSets
                    .filter { it.axisDependency == AxisDependency.RIGHT }
                chart.axisRight.axisMinimum = rightDataSets.minOf { it.yMin }
                chart.axisRight.axisMaximum = max(rightDataSets.maxOf { it.yMax } * 1.05f, 100f)

                chart.xAxis.axisMaximum = currentData.xMax + 0.01f
                chart.data = currentData
                chart.u()
                chart.animateXY(600, 600, Easing.g)
            },
        )
    }
}
