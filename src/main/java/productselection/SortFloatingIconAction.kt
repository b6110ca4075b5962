/*
 * Builds the floating sort button's click handler. It opens the sort menu through openSortMenu
 * with the given scope, sheet state and keyboard controller, and passes SortFloatingIconClick so
 * the click is logged.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal fun SortFloatingIconAction(
    tracker: AnalyticsTracker?,
    scope: CoroutineScope,
    sortState: ModalBottomSheetState,
    popupHost: SoftwareKeyboardController?,
): () -> Unit = {
    openSortMenu(
        scope = scope,
        sortState = sortState,
        popupHost = popupHost,
        tracker = SortFloatingIconClick(tracker),
    )
}
