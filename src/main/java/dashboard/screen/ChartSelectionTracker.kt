package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.data.Entry
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import labels.joinIdAndName

/**
 * Selection callback of the chart. Receives the selected entry, highlight and data set,
 * or `null` when the selection is cleared, and stores the data set's label in
 * `selectedLabel`. When a tracker is present it fires:
 *
 *  - `click_chart_revenue_today` when the data set's key is `"today"`
 *  - `click_chart_revenue_yesterday` when the data set's key is `"yesterday"`
 *  - `click_chart_unselect` otherwise (including a cleared selection)
 */
internal class ChartSelectionTracker(
    private val tracker: AnalyticsTracker?,
    private val selectedLabel: MutableState<String?>,
) : Lambda<Unit>(1), Function1<Triple<Entry, x9.d_2, z9.b_2<*>>?, Unit> {
    override fun invoke(selected: Triple<Entry, x9.d_2, z9.b_2<*>>?) {
        // A cleared selection (null) stores null, which marks every legend entry visible again.
        val labelStr = selected?.third?.l()
        // The label is stored before tracking, so the legend follows selections even without a
        // tracker.
        setStateString(selectedLabel, labelStr)

        tracker?.let {
            val labeled = selected?.third
            val action =
                when (labeled?.let { l -> joinIdAndName(l) }) {
                    "today" -> "click_chart_revenue_today"
                    "yesterday" -> "click_chart_revenue_yesterday"
                    else -> "click_chart_unselect"
                }
            // Uses the same event category as BackToReportAction.
            it.track(AnalyticsEvent.create("myshop-dashboard-daily_total_sales", action))
        }
    }
}
