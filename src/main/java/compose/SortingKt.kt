/*
 * Collects a flow of results into Compose state and returns it together with a copy sorted by the
 * given order and attribute. The sorted copy is recomputed on the Default dispatcher whenever the
 * data, the order or the attribute changes, and each sort's duration is logged. The second
 * function creates a SortingState that survives recreation, using the parser to rebuild the enum
 * attribute from its saved name.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.logging.Logger
import app.util.measureTimedValue
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsState
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <T, E : Any?> Flow<Result<T>>.collectAsSortablePersistentResultState(sortingOrder: SortingOrder,
                                                                        sortingAttribute: E?,
                                                                        transformationUponSorting: (data: T,
                                                                                                    sortingOrder:
                                                                                                    SortingOrder,
                                                                                                    sortingAttribute:
                                                                                                    E) -> T):
        Pair<Result<T>, Result<T>> {
    val remoteData by collectAsState()
    // Plain remember, not rememberSaveable, so the sorted value starts at Loading again after
    // recreation and is rebuilt by the effect.
    val sortedDataState = remember { mutableStateOf<Result<T>>(Result.Loading) }

    // A change to any key cancels the running effect and starts a new one, so a cancelled sort's
    // result is never assigned over a newer one.
    LaunchedEffect(remoteData, sortingOrder, sortingAttribute) {
        // While the source is loading, the sorted value keeps whatever it held before, which is
        // Loading at first or the last sorted result later.
        if (remoteData is Result.Loading) return@LaunchedEffect

        // Both an order and an attribute are needed to sort; for example, an Unspecified order
        // with an attribute set passes remoteData through unchanged.
        if (sortingOrder != SortingOrder.Unspecified && sortingAttribute != null) {
            val sortedResult = withContext(Dispatchers.Default) {
                measureTimedValue {
                    remoteData.map {
                        transformationUponSorting(it, sortingOrder, sortingAttribute)
                    }
                }.let { (result, duration) ->
                    Logger.tag("collectAsSortablePersistentResultState")
                        .log("Took $duration ms to sort remoteData")
                    result
                }
            }

            sortedDataState.value = sortedResult
        } else {
            sortedDataState.value = remoteData
        }
    }
    // First is the unsorted data and second the sorted data; since the effect runs after
    // composition, the second can trail the first by a recomposition.
    return remoteData to sortedDataState.value
}

/**
 * [T] Generic Enum Type. Needs to be Enum for saving.
 * @param order The initial [SortingOrder].
 * @param attribute The Attribute of Generic Enum. Needs to be Enum for saving.
 * @param parser Restores the saved attribute from its [String] form.
 */
@Composable
fun <T : Enum<*>> rememberSortingState(
    order: SortingOrder = SortingOrder.Unspecified,
    attribute: T? = null,
    parser: (String) -> T?
): SortingState<T> =
    rememberSaveable(saver = SortingState.sortingStateSaver(parser)) {
        // The given order and attribute apply only on first creation; after restoration the
        // saver's restore builds the state instead.
        SortingState(order, attribute)
    }
