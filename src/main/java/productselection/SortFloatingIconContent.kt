/*
 * Draws the floating sort button for the product selection list. On each recomposition,
 * isScrollingUpState reads the list's LazyListState to decide whether the button is shown. When it
 * returns true, an extended floating action button is emitted, and its click goes through
 * SortFloatingIconAction to openSortMenu.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.ui.AppColors

internal fun SortFloatingIconContent(
    listState: LazyListState,
    tracker: AnalyticsTracker?,
    scope: CoroutineScope,
    sortState: ModalBottomSheetState,
    popupHost: SoftwareKeyboardController?,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
): @Composable () -> Unit = {
    // The sort button is only shown while the list is scrolling up
    if (isScrollingUpState(listState = listState)) {
        // A 40dp height with a 20dp corner radius makes a pill whose ends are full half-circles,
        // and the width wraps the text and icon.
        ExtendedFloatingActionButton(
            text = text,
            onClick = SortFloatingIconAction(tracker, scope, sortState, popupHost),
            modifier = Modifier
                .height(40.dp)
                .wrapContentWidth(),
            icon = icon,
            shape = RoundedCornerShape(20.dp),
            backgroundColor = Color.White,
            contentColor = AppColors.sortButtonContent,
        )
    }
}
