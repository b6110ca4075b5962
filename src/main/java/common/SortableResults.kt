package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.common2.LocalDateRange
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsRefreshableResult
import compose.SortingState
import kotlinx.coroutines.flow.Flow

/** A report's time range, as the top live sessions' header shows it (compose's). */
@Composable
fun LocalDateRange?.TimeRangeText() = compose.TimeRangeText(this)

/**
 * A report's results as the latest one (first: loading, failure) and the one shown (second): its data sorted by [sort] in
 * [sortingOrder] on [columnName], or as loaded while no column is picked.
 */
@Composable
fun <T, A> Flow<Result<T>>.collectSortableResultState(
    sortingOrder: SortingOrder, columnName: A, sort: (T, SortingOrder, A) -> T,
): Pair<Result<T>, Result<T>> {
    val (latest, shown) = collectAsRefreshableResult()
    val sorted = remember(shown, sortingOrder, columnName) {
        fun sorted(data: T): T = if (data == null || columnName == null || sortingOrder == SortingOrder.Unspecified) data else sort(data, sortingOrder, columnName)
        when (shown) {
            is Result.Success -> Result.Success(sorted(shown.data))
            is Result.Error -> shown.copy(data = shown.data?.let(::sorted))
            Result.Loading -> shown
        }
    }
    return latest to sorted
}

/** A table's sorting (none picked at first), kept across configuration changes; [deserializeAttribute] reads a saved column. */
@Composable
fun <T : Enum<*>> rememberSortingState(deserializeAttribute: (String) -> T?): SortingState<T> =
    rememberSaveable(saver = SortingState.sortingStateSaver(deserializeAttribute)) { SortingState(SortingOrder.Unspecified, null) }
