package loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The kit's delayed loading visibility under the name and parameter the promotion form calls. */
@Composable
fun rememberDelayedLoadingVisibilityState(loading: Boolean): State<Boolean> =
    app.ui.rememberDelayedLoadingVisibilityState(loading)
