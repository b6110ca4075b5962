package dashboard.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.component.SortingOrderIcon
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import compose.collectAsSortablePersistentResultState
import displayable.TimeFetchable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A ranking table's sorting: the column it is sorted by ([attribute]: the first until another is picked) and the
 * [order] (unsorted at first). A click on a column's header picks it: descending first, then ascending, then unsorted.
 */
class RankingSortingState<T : Any>(initialAttribute: T, initialOrder: SortingOrder = SortingOrder.Unspecified) {
    private val attributeState = MutableStateFlow(initialAttribute)
    private val orderState = MutableStateFlow(initialOrder)
    val attribute: StateFlow<T> get() = attributeState
    val order: StateFlow<SortingOrder> get() = orderState

    /** The column sorted by, as the daily top shipping methods name it. */
    val column: StateFlow<T> get() = attributeState

    fun toggleAttribute(next: T) {
        orderState.value = (if (attributeState.value != next) SortingOrder.Unspecified else orderState.value).toggleNext()
        attributeState.value = next
    }

    /** The same, as the daily top-selling products name it. */
    fun select(next: T) = toggleAttribute(next)

    /** A column's sorting icon: the order, on the column that the table is sorted by. */
    @Composable
    fun SortingIcon(of: T) {
        val attribute by attribute.collectAsState()
        val order by order.collectAsState()
        SortingOrderIcon(if (attribute == of && order != SortingOrder.Unspecified) order else SortingOrder.Unspecified)
    }
}

/** A ranking table's sorting, kept through recreation ([parse] reads the column back from its name). */
@Composable
inline fun <reified T : Enum<T>> rememberSortingState(noinline parse: (String) -> T): RankingSortingState<T> =
    rememberSaveable(
        saver = listSaver<RankingSortingState<T>, String>(
            save = { listOf(it.attribute.value.name, it.order.value.name) },
            restore = { RankingSortingState(parse(it[0]), SortingOrder.valueOf(it[1])) },
        ),
    ) { RankingSortingState(enumValues<T>().first()) }

/** The ranking's results as loaded, and sorted by [attribute] in [order] with [sort] (unsorted while the order is unspecified). */
@Composable
fun <T, E : Any> Flow<Result<T>>.collectAsSortableResultState(order: SortingOrder, attribute: E, sort: (T, SortingOrder, E) -> T) =
    collectAsSortablePersistentResultState(order, attribute, sort)

/** When the shown figures were fetched. */
@Composable
fun TimeFetchable?.TimeFetchedText() = compose.TimeFetchedText(this)
