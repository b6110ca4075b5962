/*
 * Holds the active sort attribute and its order as two state flows, which only toggleAttribute
 * changes. Callers read them separately or as one debounced pair. SortIconFor draws one toggle
 * button per attribute and shows an order only on the active attribute's button. The saver stores
 * the order and the attribute's enum name so the state can be rebuilt after recreation.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.component.SortingOrderIconButton
import com.linecorp.renvizo.core.common.SortingOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

/**
 * @property initialSortingOrder Entry for the Initial Sorting Order.
 * @property initialSortingAttribute Initial Sorting Attribute.
 */
data class SortingState<out T : Any?>(
    private val initialSortingOrder: SortingOrder,
    private val initialSortingAttribute: T?,
) {
    /**
     * Hold the values from before the latest toggle and stay null until the first one.
     */
    private var previousOrder: SortingOrder? = null
    /**
     * UnsafeVariance lets the covariant T be stored in mutable fields.
     */
    private var previousAttribute: @UnsafeVariance T? = null

    private val orderState = MutableStateFlow<SortingOrder>(initialSortingOrder)
    val orderFlow = orderState.asStateFlow()

    private val attributeState = MutableStateFlow<@UnsafeVariance T?>(initialSortingAttribute)
    val attributeFlow = attributeState.asStateFlow()

    /**
     * The Merged state of [orderFlow] and [attributeFlow].
     */
    val flow = attributeFlow.combine(orderFlow) { attribute, order ->
        attribute to order
    }.debounce(50)

    /**
     * Sorting toggle icon for a certain [attribute].
     */
    @Composable
    fun SortIconFor(
        attribute: @UnsafeVariance T?,
        modifier: Modifier = Modifier
    ) {
        val order by orderFlow.collectAsState()
        val attributeState by attributeFlow.collectAsState()

        // Keyed on the active attribute, the order and this button's attribute. Every button
        // except the active one shows Unspecified; for example, with attribute B active, A's
        // button shows Unspecified.
        val orderForBtn by remember(
            attributeState,
            attribute,
            order
        ) {
            derivedStateOf {
                if (attributeState == attribute)
                    order
                else
                    SortingOrder.Unspecified
            }
        }
        SortingOrderIconButton(
            order = orderForBtn,
            onClick = { toggleAttribute(attribute) },
            modifier = modifier,
        )
    }

    /**
     * @param [attribute] The attribute to sort by; selecting it again advances its [SortingOrder],
     * and it is cleared once the order is back to [SortingOrder.Unspecified].
     */
    fun toggleAttribute(attribute: @UnsafeVariance T?) {
        // Picking a different attribute restarts its cycle from Unspecified, so it gets whatever
        // order toggleNext gives after Unspecified. Picking the active one again advances its
        // current order.
        val nextOrder = (if (attributeState.value != attribute)
            SortingOrder.Unspecified
        else
            orderState.value
            ).toggleNext()

        // When the cycle returns to Unspecified the attribute is cleared, so this method never
        // stores an attribute together with an Unspecified order.
        val nextAttribute = if (nextOrder != SortingOrder.Unspecified)
            attribute
        else
            null

        // The order is set before the attribute, so orderFlow and attributeFlow collectors can
        // briefly see the new order with the old attribute; the 50 ms debounce on flow hides that
        // intermediate pair.
        previousOrder = orderState.value.also {
            orderState.value = nextOrder
        }

        previousAttribute = attributeState.value.also {
            attributeState.value = nextAttribute
        }
    }

    /**
     * Restore creates a new SortingState with the saved values as its initial ones, so the
     * previous values are not kept. A name the parser cannot match restores with no attribute.
     */
    companion object {
        /**
         * For use with only [T] : [Enum].
         */
        fun <T : Enum<*>> sortingStateSaver(
            sortingAttributeParser: (String) -> T?,
        ): Saver<SortingState<T>, Any> = mapSaver(
            save = {
                mapOf(
                    "sortingOrder" to it.orderState.value,
                    "sortingAttribute" to it.attributeFlow.value?.name,
                )
            },
            restore =
            {
                val order = it["sortingOrder"] as SortingOrder
                val attribute = (it["sortingAttribute"] as String?)?.let(sortingAttributeParser)

                SortingState(
                    initialSortingOrder = order,
                    initialSortingAttribute = attribute,
                )
            }
        )
    }
}
