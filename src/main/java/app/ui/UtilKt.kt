/*
 * Holds shared view helpers: a substring position search, Ctrl-key shortcut checks, a sum of
 * padding values, and composables that turn list scroll position, network status and paging load
 * states into Boolean State for a sort button, error banners and a sticky header. The
 * scroll-direction check feeds the sort button's visibility, and the state-returning helpers are
 * remembered on their inputs.
 */
package app.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState

/**
 * Matches may overlap because the search resumes one character after each match start, so
 * "aaa".indicesOf("aa") gives [0, 1], and a startIndex outside the string gives an empty list.
 */
fun String.indicesOf(subString: String, startIndex: Int = 0, ignoreCase: Boolean = false): List<Int> =
    mutableListOf<Int>().apply {
        // If substring is empty, return list of all indices
        if (subString.isEmpty()) {
            // An empty substring yields every index of the string, ignoring startIndex.
            return this@indicesOf.indices.toList()
        }

        var currentIndex = startIndex
        while (currentIndex in this@indicesOf.indices) {
            currentIndex = this@indicesOf.indexOf(
                subString,
                currentIndex,
                ignoreCase
            )

            if (currentIndex < 0) break
            add(currentIndex)
            currentIndex++
        }
    }

val KeyEvent.isCtrlCPressed: Boolean
    get() = isCtrlPressed && key == Key.C

val KeyEvent.isCtrlFPressed: Boolean
    get() = isCtrlPressed && key == Key.F

val KeyEvent.isCtrlNPressed: Boolean
    get() = isCtrlPressed && key == Key.N

val KeyEvent.isCtrlSPressed: Boolean
    get() = isCtrlPressed && key == Key.S

/** Ctrl+S, under the name that the product editor's form submits by. */
fun KeyEvent.isSubmitKey(): Boolean = isCtrlSPressed

/**
 * Common functions for the view
 */

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Holds the position from the previous evaluation, kept per list state and rewritten each time
    // the derived state below is evaluated.
    var savedIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var savedOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            var result = false

            // A changed first visible item decides by index (from 3 to 2 means up); otherwise the
            // offset decides, and an unchanged offset also counts as up, so the first reading is
            // true.
            if (savedIndex != firstVisibleItemIndex) {
                result = savedIndex > firstVisibleItemIndex
            } else {
                result = savedOffset >= firstVisibleItemScrollOffset
            }

            // remember the current position for the next comparison
            savedIndex = firstVisibleItemIndex
            savedOffset = firstVisibleItemScrollOffset

            result
        }
    }.value
}

/**
 * Both sides are resolved as left-to-right, so start and end are summed as left and right insets
 * whatever the actual layout direction.
 */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues =
    PaddingValues(
        start = calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        bottom = calculateBottomPadding() + other.calculateBottomPadding()
    )

@Composable
fun rememberSortByFloatingActionButtonVisibility(
    lazyListState: LazyListState,
    groupIndex: Int = lazyListState.layoutInfo.e(),
): State<Boolean> {
    val isScrollingUp = lazyListState.isScrollingUp()
    // Keyed on both inputs because the derived state reads plain values, not snapshot state; the
    // button is visible only when groupIndex is above 0 and the list scrolls up.
    return remember(groupIndex, isScrollingUp) {
        derivedStateOf { groupIndex > 0 && isScrollingUp }
    }
}

@Composable
fun rememberPaginationErrorBannerVisibility(
    networkStatus: NetworkStatus,
    viewState: ListingViewState,
    paginationLoadStates: CombinedLoadStates,
): State<Boolean> {
    val isConnected = networkStatus == NetworkStatus.Connected
    val displayingItems = viewState == ListingViewState.List
    val hasFailed = paginationLoadStates.append is LoadState.Error
    // True only when connected, the list view is shown and appending the next page failed.
    return remember(isConnected, displayingItems, hasFailed) {
        derivedStateOf {
            isConnected && displayingItems && hasFailed
        }
    }
}

@Composable
fun rememberNetworkErrorBannerVisibility(
    networkStatus: NetworkStatus,
    paginationLoadStates: CombinedLoadStates,
): State<Boolean> {
    val isDisconnected = networkStatus is NetworkStatus.Disconnected
    // True only for a refresh error other than Resources.NotFoundException; append errors are not
    // read here.
    val appendFailed = (paginationLoadStates.refresh as? LoadState.Error)?.let { state ->
        state.error !is Resources.NotFoundException
    } == true
    return remember(isDisconnected, appendFailed) {
        derivedStateOf {
            isDisconnected || appendFailed
        }
    }
}

@Composable
fun LazyListState.stickyHeaderHasBecomeStickied(
    index: Int = 0
): State<Boolean> {
    // These three are remembered without keys, so they keep the index passed in the first
    // composition.
    val isListEmpty by remember { derivedStateOf { layoutInfo.visibleItemsInfo.isEmpty() } }
    val isAtTargetIndex by remember { derivedStateOf { layoutInfo.e() == index } }
    val isScrolledPast by remember { derivedStateOf { firstVisibleItemIndex > index } }
    val isStickyHeaderVisible by rememberUpdatedState(
        !isAtTargetIndex && !isListEmpty && d() && isScrolledPast
    )
    val thresholdDetected by remember(this) {
        derivedStateOf {
            val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull() ?: return@derivedStateOf null
            // Crossed once the first visible item is scrolled by more than a quarter of its size:
            // size 200 gives 50, so an offset of 60 is past it. Null when no items are visible.
            firstVisibleItemScrollOffset > firstVisibleItem.size / 4f
        }
    }
    val stickyHeaderHas = rememberUpdatedState(
        thresholdDetected.let { thresholdExceeded ->
            if (thresholdExceeded == null) return@let false // No visible items
            // With items visible, the result is true when the threshold is crossed or
            // isStickyHeaderVisible holds.
            if (!thresholdExceeded
                && !isStickyHeaderVisible
            ) return@let false // Has not scrolled past threshold
            true
        }
    )
    return stickyHeaderHas
}
