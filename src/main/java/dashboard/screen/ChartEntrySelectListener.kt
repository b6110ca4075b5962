/*
 * Reacts to a pie slice being selected or cleared by storing the slice label in the shared
 * selectedLabel state and sending a segment tracking event. ChartFrameContent reads that state to
 * mark the matching legend entry.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.MutableState
import app.dashboard.tracking.TrackingEvents
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet

/**
 * Lambda class for handling chart entry selection.
 */
internal class ChartEntrySelectListener(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
    private val selectedLabel: MutableState<String?>,
) : (Triple<PieEntry, Highlight, IPieDataSet>?) -> Unit {
    override fun invoke(selection: Triple<PieEntry, Highlight, IPieDataSet>?) {
        // A null selection, meaning nothing is selected, sets the label to null; the tracking call
        // below is still sent, with a null segment label.
        this.selectedLabel.value = selection?.first?.label
        tracker?.track(
            TrackingEvents.trackSegment(
                context = context,
                screenName = "myshop-dashboard-customer_ratio",
                segmentLabel = selection?.first?.label,
            ),
        )
    }
}
