/*
 * A one-shot Compose effect that fires a callback when a scroll position first leaves zero.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/** Calls [setHasPassScrolled] once [scrollState] has moved from its start. */
@Composable
fun UtilScrollingSideEffect(scrollState: ScrollState, setHasPassScrolled: () -> Unit) =
    LaunchedEffect(scrollState) {
        // first stops collecting at the first true, and a new ScrollState key restarts the wait.
        snapshotFlow { scrollState.value > 0 }.first { it }
        setHasPassScrolled()
    }
