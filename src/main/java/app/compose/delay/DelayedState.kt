package app.compose.delay

import androidx.compose.runtime.Composable
import kotlin.time.Duration

/** The value, turned true only once it has stayed true for [delay] (so that short loads don't flicker). */
@Composable
fun rememberDelayedState(value: Boolean, delay: Duration) = app.ui.rememberDelayedLoadingVisibilityState(value, showDelay = delay)
