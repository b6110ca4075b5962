package viewmodel

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/** Runs [onScrolled] once the user first scrolls [scrollState] (the top live sessions hide their table's hint then). */
@Composable
fun acceptCoroutine(scrollState: ScrollState, onScrolled: () -> Unit) = LaunchedEffect(scrollState) {
    snapshotFlow { scrollState.isScrollInProgress }.first { it }
    onScrolled()
}
