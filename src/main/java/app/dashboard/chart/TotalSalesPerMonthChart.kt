/*
 * Draws the monthly sales combined chart inside Compose, with two value axes and a currency
 * caption over the left axis. AndroidView's factory builds and styles the chart once, and update
 * runs after it and again when the data changes: it sets the month range, scales both axes and
 * redraws with an animation. ChartValueSelectedListener and the composable share the
 * leftAxisSelected state. A tap sets it, and that decides which axis shows grid lines and how
 * brightly the caption is drawn. Each selection or deselection is also passed to the caller as an
 * entry, highlight and data set triple.
 */
package app.dashboard.chart

import android.graphics.Color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.render.SalesChartRenderer
import app.common2.dpToPx
import compose.ChartTextStyles
import app.locale.AppLocale
import app.locale.rememberJavaLocale
import app.resources.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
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
import com.linecorp.renvizo.dashboard.charts.setCustomYAxisRenderers
import com.linecorp.renvizo.dashboard.charts.setFixedSize
import kotlin.math.max

/**
 * Writes which axis the tapped data set belongs to into the shared state. Only that axis draws
 * grid lines, and the composable reads the same state to fade the caption.
 */
internal class ChartValueSelectedListener(
    private val chart: CombinedChart,
    private val onEntrySelected: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit,
    private val leftAxisSelected: MutableState<Boolean>,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        // A highlight on a right-axis data set gives false, which turns the left grid off and the
        // right grid on.
        leftAxisSelected.value = h.axis == AxisDependency.LEFT
        chart.axisLeft.setDrawGridLines(leftAxisSelected.value)
        chart.axisRight.setDrawGridLines(!leftAxisSelected.value)

        return onEntrySelected(Triple(
            e,
            h,
            chart.data.getDataSetByHighlight(h)))
    }

    override fun onNothingSelected() {
        // Clearing the selection returns to the starting state, with the left axis active and the
        // caption fully shown.
        leftAxisSelected.value = true
        chart.axisLeft.setDrawGridLines(leftAxisSelected.value)
        chart.axisRight.setDrawGridLines(!leftAxisSelected.value)

        return onEntrySelected(null)
    }
}

@Composable
internal fun TotalSalesPerMonthChart(
    data: CombinedData, modifier: Modifier = Modifier,
    onEntrySelected: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>>?) -> Unit = {}
) {
    // Keeps the newest data in a State so the update lambda always reads the current value rather
    // than the one from the first composition.
    val dataState = rememberUpdatedState(data)
    val locale = AppLocale.rememberJavaLocale()
    // Start with left axis selected (which is shown initially)
    val leftAxisSelected = remember { mutableStateOf(true) }
    // The caption fades to 0.2 when a right-axis data set is selected, because the caption belongs
    // to the left axis.
    val labelAlpha = animateFloatAsState(
        targetValue = if (leftAxisSelected.value) 1f else 0.2f, label = "THB label alpha")

    Column(modifier.fillMaxWidth()) {
        // THB label on the left side
        Text(
            text = stringResource(R.string.generic_thb),
            style = ChartTextStyles.axisLabelStyle,
            textAlign = TextAlign.End,
            modifier = Modifier
                .align(Alignment.Start)
                .width(40.dp)
                .alpha(labelAlpha.value) // Fade in/out
        )

        // The factory runs only once, so everything that depends on the data is done in update.
        AndroidView(
            factory = { context ->
                CombinedChart(context).apply {
                    // Disable the legend
                    hideLegend()
                    // Disable the description text
                    description.isEnabled = false

                    // Set the background color to transparent
                    setBackgroundColor(Color.TRANSPARENT)

                    // Disable grid background
                    setDrawGridBackground(false)

                    // Disable bar shadow
                    setDrawBarShadow(false)

                    setExtraOffsets(0f, 0f, 0f, 20f) // Add some extra space at the bottom

                    // Add draw order
                    applyDrawOrder()

                    // The listener gets this same chart and the shared state, so it can change
                    // grid lines directly.
                    setOnChartValueSelectedListener(
                        ChartValueSelectedListener(this, onEntrySelected, leftAxisSelected))

                    // Disable full-bar highlighting and highlighting while dragging
                    setHighlightFullBarEnabled(false)
                    setHighlightPerDragEnabled(false)

                    // Custom renderer for the combined chart
                    renderer = SalesChartRenderer(this, animator, viewPortHandler)

                    // Called before the axes are configured below, so the settings that follow
                    // apply to the axes these renderers draw.
                    setCustomYAxisRenderers()

                    matchParentLayout()

                    // Configure right Y-axis
                    axisRight.apply {
                        isEnabled = true
                        // Fixing the minimum at zero keeps the bars starting at the baseline; a
                        // granularity of 1 keeps the ticks on whole numbers.
                        axisMinimum = 0f
                        granularity = 1f
                        setFixedSize()
                        applyAxisLabelStyle(context)
                        applyLabelStyle(enabled = false)
                        valueFormatter = CompactValueFormatter
                        applyAxisStyle()
                    }

                    // Configure left Y-axis
                    axisLeft.apply {
                        // Same baseline and step as the right axis, so both scales start at zero
                        // together.
                        axisMinimum = 0f
                        granularity = 1f
                        setFixedSize()
                        applyAxisLabelStyle(context)
                        applyLabelStyle() // Use default decorations
                        applyAxisStyle()
                        valueFormatter = CompactValueFormatter
                    }

                    setCustomXAxisRenderer()

                    // Configure X-axis
                    xAxis.apply {
                        position = XAxisPosition.BOTTOM
                        // No padding before the first month, and one x unit of padding after the
                        // last, so the final bar or point is not cut off at the edge.
                        spaceMin = 0f
                        spaceMax = 1f
                        yOffset = 8f
                        granularity = 1f
                        // With force set to false, the count is only a target and the library may
                        // pick a different number.
                        setLabelCount(6, false) // Show about 6 labels
                        setDrawGridLines(false)

                        minimumHeight = 22.dpToPx()
                        applyAxisLabelStyle(context)

                        // Format X values as month labels
                        valueFormatter = MonthYearChartValueFormatter(locale)

                        // Set after applyAxisLabelStyle, so this size and the typeface below
                        // replace whatever that style set.
                        textSize = 14f

                        typeface = ChartTextStyles.xyAxisLabelTypeface(context)
                        applyAxisStyle()
                    }

                    // Apply the custom marker view
                    marker = SalesMarkerView(context, locale).also {
                        // Links the marker to this chart; without it,
                        // SalesMarkerView.refreshContent returns early and shows nothing.
                        it.chartView = this
                    }
                }
            },
            update = { chart ->
                // Update when data changes
                // Update the month range of the X-axis formatter
                val monthYear = dataState.value.xMin.toInt()
                    .rangeTo(dataState.value.xMax.toInt())
                (chart.xAxis.valueFormatter as MonthYearChartValueFormatter).setEpochMonthRange(monthYear)

                // Update left Y-axis maximum for left-axis datasets
                val leftMax = dataState.value.dataSets
                    .filter { it.axisDependency == AxisDependency.LEFT }
                    .maxOf { it.yMax }
                chart.axisLeft.apply {
                    // Adds 5% headroom above the tallest left-axis value, with a floor of 1000: a
                    // maximum of 20000 gives 21000, while 500 gives 525, which is raised to 1000.
                    axisMaximum = max(leftMax * 1.05f, 1000f)
                }

                // Update right Y-axis maximum for right-axis datasets
                val rightMax = dataState.value.dataSets
                    .filter { it.axisDependency == AxisDependency.RIGHT }
                    .maxOf { it.yMax }
                chart.axisRight.apply {
                    // The same 5% headroom with a floor of 100: a maximum of 400 gives 420, while
                    // 80 gives 84, which is raised to 100.
                    axisMaximum = max(rightMax * 1.05f, 100f) // Don't scale small values too much
                }

                chart.data = dataState.value
                chart.notifyDataSetChanged()
                chart.animateXY(600, 600, Easing.EaseInOutQuad)
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth()
        )
    }
}
