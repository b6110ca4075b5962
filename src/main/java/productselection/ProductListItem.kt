/*
 * Draws one product row that can be selected and keeps a local selected flag beside the caller's
 * selection list. The flag starts from whether the product's id is found in list. Clicks update
 * the flag and send an edited copy of list through onChange. The border, indication and opacity
 * all read the flag. isPageFull(list) switches the row into a limited mode where unselected
 * products cannot be added. The row and its quantity slot share one interaction source.
 */
package productselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

class ProductListItem(
    private val pagingItems: LazyPagingItems<Product>,
    private val list: List<Product>,
    private val onChange: (List<Product?>) -> Unit,
    private val analytics: AnalyticsTracker?
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ): Unit {
        // Draws nothing when the paging slot at index is still a null placeholder.
        val product = pagingItems[index] ?: return
        // remember has no key, so the flag is computed once and kept across recompositions. After
        // that it changes only through this row's clicks, not through later changes to list.
        val isSelected = remember {
            mutableStateOf(findProductById(list, product.id) != null)
        }
        val interactionSource = remember { MutableInteractionSource() }
        ProductItem(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 4.dp
                )
                .border(
                    border = if (isSelected.isSelected()) {
                        // Selected rows get a 1dp colored outline, and unselected rows get a
                        // zero-width transparent stroke.
                        BorderStroke(1.dp, Color(0xFF15BD66))
                    } else {
                        BorderStroke(0.dp, Color.Transparent)
                    },
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                // Once the selection is full, only selected items keep the ripple and full opacity.
                .selectable(
                    selected = isSelected.isSelected(),
                    interactionSource = interactionSource,
                    indication = when (isPageFull(list)) {
                        true -> {
                            when (isSelected.isSelected()) {
                                true -> {
                                    ripple(bounded = false)
                                }
                                // A null indication gives no press feedback to unselected rows
                                // that cannot be added.
                                false -> {
                                    null
                                }
                            }
                        }
                        false -> {
                            ripple(bounded = false)
                        }
                    },
                    onClick = {
                        onItemClick(
                            list,
                            onChange,
                            analytics,
                            product,
                            isSelected
                        )
                    }
                )
                .alpha(
                    if (isPageFull(list)) {
                        if (isSelected.isSelected()) {
                            1f
                        } else {
                            0.5f
                        }
                    } else {
                        1f
                    }
                ),
            productImageUrl = product.imgUrl,
            productName = product.productName,
            minPrice = product.minPrice,
            maxPrice = product.maxPrice,
            minDiscountedPrice = product.minDiscountedPrice,
            maxDiscountedPrice = product.maxDiscountedPrice,
            quantityText = {
                itemQuantity(
                    interactionSource = interactionSource,
                    isSelected = isSelected,
                    list = list,
                    onChange = onChange,
                    analytics = analytics,
                    product = product
                )
            }
        )
    }

    /**
     * These helpers read and write only the row's local flag. The shared selection changes only
     * through onChange.
     */
    private fun MutableState<Boolean>.isSelected() =
        value
    private fun MutableState<Boolean>.onSelected(
        isSelected: Boolean
    ) {
        value = isSelected
    }

    /**
     * Deselecting works whether or not the page is full and sends list without this product.
     * Selecting while not full sends list plus the product and tracks a select event. Clicking an
     * unselected row while full changes nothing and only tracks the limit event.
     */
    private fun onItemClick(
        list: List<Product>,
        onChange: (List<Product?>) -> Unit,
        analytics: AnalyticsTracker?,
        product: Product,
        isSelected: MutableState<Boolean>
    ) {
        if (isPageFull(list)) {
            if (isSelected.isSelected()) {
                isSelected.onSelected(false)
                onChange(
                    list.toMutableList().apply {
                        // Edits a mutable copy, so the caller's list is left as is. removeIf drops
                        // every entry with this id, so duplicate entries go too.
                        removeIf { it.id == product.id }
                    }
                )
            } else {
                // With a null tracker nothing is recorded, and the click has no other effect.
                analytics?.track(
                    of(
                        "screen" to "coupon_limitation_product",
                        "clickTarget" to "limitation_product_select_item_max"
                    )
                )
            }
        } else {
            if (isSelected.isSelected()) {
                isSelected.onSelected(false)
                onChange(
                    list.toMutableList().apply {
                        removeIf { it.id == product.id }
                    }
                )
            } else {
                isSelected.onSelected(true)
                onChange(
                    list.toMutableList().apply {
                        // The copy grows by one, so a list of 2 products reaches onChange with 3.
                        add(product)
                    }
                )
                analytics?.track(
                    of(
                        "screen" to "coupon_limitation_product",
                        "clickTarget" to "limitation_product_select_item"
                    )
                )
            }
        }
    }
}
