/*
 * Builds the sort header's click handler. It opens the sort menu with the given scope, sheet state
 * and keyboard controller, and passes SortHeaderClickAction so the header click is logged.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal fun SortHeaderAction(
    tracker: AnalyticsTracker?,
    scope: CoroutineScope,
    sortState: ModalBottomSheetState,
    popupHost: SoftwareKeyboardController?,
): () -> Unit = {
    openSortMenu(
        scope = scope,
        sortState = sortState,
        popupHost = popupHost,
        tracker = SortHeaderClickAction(tracker),
    )
}
