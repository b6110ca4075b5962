/*
 * Compose helpers for state: a network status flow read as state, pair accessors, and a loading
 * flag whose visible value changes only after a delay.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * Reads Connected until the flow emits its first status.
 */
@Composable
internal fun Flow<NetworkStatus>.collectAsStatusState(): State<NetworkStatus> =
    collectAsState(initial = NetworkStatus.Connected)

internal fun <X, Y> State<Pair<X, Y>>.getFirst(): X = value.first

internal fun <X, Y> State<Pair<X, Y>>.getSecond(): Y = value.second

@Composable
internal fun rememberDelayedLoadingVisibilityState(
    isLoading: Boolean,
    delayed: Boolean = true,
    showDelay: Duration = 100.milliseconds,
    hideDelay: Duration = 600.milliseconds
): State<Boolean> {
    // Saveable, so a spinner already shown stays shown across configuration changes.
    val visibleState =
        rememberSaveable(init = InitialFalseState)
    // Each isLoading change cancels the pending run; e.g. true then false within 100 ms never
    // shows it, and true again within 600 ms of false keeps it shown.
    LaunchedEffect(isLoading) {
        when {
            delayed.not() -> {}
            visibleState.value.not() && showDelay.isPositive() ->
                delay(showDelay)
            visibleState.value && hideDelay.isPositive() ->
                delay(hideDelay)
        }
        visibleState.value = isLoading
    }
    return visibleState
}
