/*
 * Hosts a pie chart inside Compose. It is drawn as a solid disc with no hole, no entry labels and
 * no rotation, and it has a custom slice renderer and a marker popup. The factory builds the view
 * once. The update block runs again whenever the data state it reads changes, and each run assigns
 * the new PieData to the chart. Taps reach the current onSelection through PieSelectionListener.
 */
package app.dashboard.chart

import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.render.PieSliceRenderer
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import com.linecorp.renvizo.dashboard.charts.matchParentLayout

@Composable
fun NewOrReturningCustomerRatioPieChart(
    data: PieData,
    modifier: Modifier = Modifier,
    onSelection: (Triple<PieEntry, Highlight, IPieDataSet?>?) -> Unit = NoOpSelectionCallback,
) {
    // Read only inside update, so AndroidView runs that block again when a new data value arrives.
    val chartData = rememberUpdatedState(newValue = data)
    // The listener is created once in the factory, so it reads this state on each tap to reach the
    // latest onSelection rather than the one from the first composition.
    val currentOnSelection = rememberUpdatedState(newValue = onSelection)

    Column(modifier = modifier.fillMaxWidth()) {
        AndroidView(
            factory = { context ->
                PieChart(context).apply {
                    matchParentLayout()

                    description.g(false)
                    // Transparent so that the Compose container behind the chart shows through.
                    setBackgroundColor(Color.TRANSPARENT)
                    v(4f, 0f, 4f, 0f)

                    setOnChartValueSelectedListener(
                        PieSelectionListener({ currentOnSelection.value(it) }, this)
                    )

                    // Fill circle center
                    transparentCircleRadius = 0f
                    // Both radii at zero, together with hole drawing turned off, give a solid pie
                    // with no ring around its center.
                    holeRadius = 0f
                    isDrawHoleEnabled = false
                    setDrawEntryLabels(false)
                    isRotationEnabled = false

                    // hook custom slice renderer
                    renderer = PieSliceRenderer(
                        false,
                        this,
                        animator,
                        viewPortHandler
                    )

                    // Marker
                    val mv = PieChartMarkerView(context)
                    mv.setChartView(this)
                    marker = mv

                    // Legend
                    val l = legend
                    l.g(false)
                }
            },
            modifier = Modifier
                .height(ChartDefaults.chartHeight)
                .fillMaxWidth(),
            update = { chart ->
                chart.data = chartData.toPieData()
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
 * Returns the plain value, so calls from update count as the state reads that make it run again.
 */
private fun State<PieData>.toPieData() = value
