package sorting

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import dashboard.state.RankingSortingState
import dashboard.state.collectAsSortableResultState as collectSorted
import displayable.TimeFetchable
import kotlinx.coroutines.flow.Flow

/* A ranking table's sorting (dashboard.state's) under the names that the daily top-selling products and shipping methods call. */

/** The sorting, kept through recreation ([parse] reads a column back from its name). */
@Composable
inline fun <reified T : Enum<T>> rememberSortingState(noinline parse: (String) -> T): RankingSortingState<T> =
    dashboard.state.rememberSortingState(parse)

@Composable
inline fun <reified T : Enum<T>> sortableHeaderState(noinline fromName: (String) -> T) = rememberSortingState(fromName)

/** The ranking's results as loaded, and sorted by the column in [order]. */
@Composable
fun <T, E : Any> Flow<Result<T>>.collectAsSortableResultState(order: SortingOrder, attribute: E, sort: (T, SortingOrder, E) -> T) =
    collectSorted(order, attribute, sort)

@Composable
fun <T, E : Any> Flow<Result<T>>.collectAsSortedResultState(order: SortingOrder, column: E, sort: (T, SortingOrder, E) -> T) =
    collectSorted(order, column, sort)

/** The ranking's description (its summary): when its figures were fetched. */
@Composable
fun TimeFetchable?.DescriptionCard() = compose.TimeFetchedText(this)

@Composable
fun ResultSummary(data: TimeFetchable?) = compose.TimeFetchedText(data)
