/*
 * Builds the chart's selection callback, which stores the selected series name and logs whether
 * the user selected or cleared a chart item.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import z9.b_2

/**
 * A selection with a non-null third sets selectedName to third.l() and logs
 * "click_chart_total_visitors". A null selection, or one whose third is null, clears selectedName
 * and logs "click_chart_unselect". A null name makes ChartFrameContent show every legend entry as
 * selected.
 */
@Composable
private fun ChartSelectionHandler(
    selectedName: MutableState<String?>,
    analyticsTracker: AnalyticsTracker,
    timeframe: State<RealTimeDataTimeframe>,
): (Triple<Entry, Highlight, b_2<*>>?) -> Unit =
    { selection ->
        selectedName.value = selection?.third?.l()
        val clickInfo = selection?.third?.let {
            "click_chart_total_visitors"  // Chart selection - user selected an item
        } ?: "click_chart_unselect" // Chart unselect - user deselected all items
        trackEventWithParams(
            analyticsTracker,
            timeframe,
            clickInfo,
        )
    }
