/*
 * Renders one row of a lazy product list as a selectable item, keeping the chosen products in a
 * capped snapshot map keyed by product id. Tapping the row or its checkbox logs a select_product
 * event, then adds or removes the product.
 */
package app.coupon.picker2

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import product.listing.ui.SelectionMode
import product.variant.CouponProduct

internal class ProductRowContent(
    private val selections: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
    private val tracker: AnalyticsTracker,
    private val screen: String,
) : Function5<LazyItemScope, Int, CouponProduct?, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        product: CouponProduct?,
        composer: Composer,
        changed: Int,
    ) {
        // A null product draws nothing at that index.
        if (product == null) return

        // The event is tracked for both selecting and deselecting. A selected product is stored
        // wrapped as Product2.
        val selectionChange: (Boolean) -> Unit = { selected ->
            tracker.trackEventWithParams(
                eventName = screen,
                eventProperties = "select_product"
            )
            if (selected) selections[product.id] = ApplicableOption.Item.Product2(product)
            else selections.remove(product.id)
        }
        // isSelected is captured at composition, so a row click sends its negation: clicking an
        // unchecked row selects it, and clicking a checked row deselects it.
        val isSelected = selections.containsKey(product.id)
        // The mode mirrors map membership, and option clicks go to EmptyAction.
        composer.call { ProductListItem(
            item = product,
            modifier = with(scope) { Modifier.animateItem() },
            selectionMode = if (isSelected) SelectionMode.SelectionChecked
            else SelectionMode.SelectionUnchecked,
            onClick = { selectionChange(!isSelected) },
            onCheckedChange = selectionChange,
            onOptionClick = EmptyAction
        ) }
    }
}
