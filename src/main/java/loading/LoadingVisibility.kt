package loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The kit's delayed loading visibility under the name and parameter the promotion form calls. */
@Composable
fun rememberDelayedLoadingVisibilityState(loading: Boolean): State<Boolean> =
    app.ui.rememberDelayedLoadingVisibilityState(loading)

/** The same, in the receiver form the coupon editor's form state calls. */
@JvmName("rememberDelayedLoadingVisibilityStateOf")
@Composable
fun Boolean.rememberDelayedLoadingVisibilityState(): State<Boolean> = rememberDelayedLoadingVisibilityState(this)
