package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.ui.isScrollingUp

// A listing's scroll position as the flash-sale listing reads it: scrolled off its top, at its top, and whether its
// floating sort button shows (while there are items and the list is scrolled up).

@Composable
fun LazyListState.rememberIsScrolled(): State<Boolean> =
    remember(this) { derivedStateOf { firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0 } }

fun LazyListState.isAtTop(): Boolean = !canScrollBackward

@Composable
fun LazyListState.rememberFloatingButtonVisible(itemCount: Int): State<Boolean> =
    rememberUpdatedState(itemCount > 0 && isScrollingUp())

/** The lazy list's item scope, under the package that the gifting wizard's group list names. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
