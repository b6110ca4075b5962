/*
 * Row content for the app bar's action area. It shows the search button only while maintenance is
 * not Finished, and animates the button in or out when that changes.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.analytics.AnalyticsTracker
import app.maintenance.MaintenanceState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class SearchAppBarContent(
    private val state: MaintenanceState,
    private val tracker: AnalyticsTracker?,
    private val onCategorySelected: (SpamMode) -> Unit,
    private var category: State<SpamMode>
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The button itself comes from SearchVisibleContent, which hands the category state down
        // to the click handler unread.
        rowScope.AnimatedVisibility(
            visible = state !is MaintenanceState.Finished,
            content = SearchVisibleContent(tracker, onCategorySelected, category)
        )
    }
}
