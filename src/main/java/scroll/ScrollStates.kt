package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import lazylist.rememberFloatingButtonVisible
import lazylist.rememberIsScrolled as isScrolledState

// A listing's scroll states (lazylist's) in the call form the flash-sale search reads them in.

@Composable
fun rememberIsScrolled(lazyListState: LazyListState): State<Boolean> = lazyListState.isScrolledState()

@Composable
fun rememberShowsScrollButton(lazyListState: LazyListState, itemCount: Int): State<Boolean> =
    lazyListState.rememberFloatingButtonVisible(itemCount)
