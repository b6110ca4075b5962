/*
 * Composes the item at index i of a paged product list as a selectable card, which adds products
 * to or removes them from a selection list owned by the caller. Each item remembers its own
 * checked state, seeded once from whether the product is already in selectedProducts. It also
 * remembers an interaction source that it shares with the checkbox content from
 * ProductCheckboxContent. Clicks go through ToggleProductAction to the companion's toggleProduct,
 * which updates that local state, hands a new list to onSelectionChanged and may log analytics.
 * The result of isPageFull on selectedProducts decides both whether the card gets an indication
 * and whether an unselected card is faded.
 */
package productselection

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.press.m_2
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import components.ProductCard
import kotlin.jvm.internal.Lambda
import s0.o2_2
import app.ui.layout.f0_2
import androidx.compose.ui.graphics.Color

internal class ProductItemsAdapter(private val pagingItems: LazyPagingItems<Product>, private val selectedProducts: List<Product>, private val onSelectionChanged: (List<Product>) -> Unit, private val analyticsTracker: AnalyticsTracker?) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(gridItemScope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        var i2 = i2
        // If the caller has not yet filled in the index bits, this records whether i changed since
        // the last composition, so the skip check below can rely on it.
        if ((i2 and 112) == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        if ((i2 and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1973727925, i2, -1, "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSelectionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductSelectionScreen.kt:481)")
        }
        // LazyPagingItems returns null for a placeholder that is not loaded yet; in that case the
        // item draws nothing and only closes its trace.
        val product = this.pagingItems[i]
        if (product == null) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.startReplaceGroup(-1341942221)
        val list = this.selectedProducts
        var rememberedState = composer.rememberedValue()
        // Stays null unless the fullness branch below assigns an indication.
        var indication: f0_2? = null
        if (rememberedState == Composer.Empty) {
            // This runs only on the first composition of this slot, and later changes to
            // selectedProducts do not reseed it. toggleProduct keeps it in step by setting it
            // directly.
            rememberedState = mutableStateOf(findProductById(list, product.id) != null)
            composer.updateRememberedValue(rememberedState)
        }
        @Suppress("UNCHECKED_CAST")
        val mutableState = rememberedState as MutableState<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1341939254)
        var rememberedSource = composer.rememberedValue()
        if (rememberedSource == Composer.Empty) {
            // Each item has one MutableInteractionSource, which both the selectable modifier and
            // the checkbox content receive.
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as m_2
        composer.endReplaceGroup()
        val baseModifier = j0_2.C(j0_2.h(Modifier, 0.0f, 1, null), null, false, 3, null)
        val horizontalPadding = k3.h_2.g(16f)
        // The value 4 feeds both the vertical padding and the corner size of the border shape; the
        // clip shape uses 8.
        val inset = 4f
        // Selected cards get a 1dp colored border, others a transparent 0dp one
        val cardModifier = v.e_2.e(d0_2.j(baseModifier, horizontalPadding, k3.h_2.g(inset)),
            if (isSelected(mutableState)) v.h_2.a(k3.h_2.g(1f), Color(4279614822L)) else v.h_2.a(k3.h_2.g(0f), Color.Transparent),
            RoundedCornerShape(k3.h_2.g(inset).dp)).clip(RoundedCornerShape(k3.h_2.g(8f).dp))
        // Once the selection is full, only already selected items show a ripple
        if (isPageFull(this.selectedProducts)) {
            if (isSelected(mutableState)) {
                indication = o2_2.f(false, 0.0f, 0L, 6, null)
            }
        } else {
            indication = o2_2.f(false, 0.0f, 0L, 6, null)
        }
        // A new ToggleProductAction is built on each composition from the current
        // selectedProducts, so a click always acts on the list passed in most recently.
        ProductCard.show(androidx.compose.foundation.selection.a_2.b(cardModifier, isSelected(mutableState), interactionSource, indication, false, null,
            ToggleProductAction(this.selectedProducts, this.onSelectionChanged, this.analyticsTracker, product, mutableState), 24, null).alpha(
            if (isPageFull(this.selectedProducts) && !isSelected(mutableState)) 0.5f else 1.0f), product.imgUrl, product.productName,
            product.minPrice, product.maxPrice, product.minDiscountedPrice,
            product.maxDiscountedPrice,
            l1.c_2.e(460115195, true, ProductCheckboxContent(interactionSource, mutableState), composer, 54), composer, 12582912, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        private fun isSelected(mutableState: MutableState<Boolean>): Boolean {
            return mutableState.value
        }

        private fun setSelected(mutableState: MutableState<Boolean>, selected: Boolean) {
            mutableState.value = selected
        }

        /**
         * The result depends on two things: fullness and the current state. Example: with list [A,
         * B], clicking selected card B sets B's state to false and passes the copy [A] to
         * onSelectionChanged. Every branch edits a toMutableList copy, so the caller's list is
         * never mutated.
         */
        private fun toggleProduct(list: List<Product>, onSelectionChanged: (List<Product>) -> Unit, analyticsTracker: AnalyticsTracker?, product: Product, mutableState: MutableState<Boolean>) {
            if (isPageFull(list)) {
                if (isSelected(mutableState)) {
                    setSelected(mutableState, false)
                    val collection = list.toMutableList()
                    // The match is by id, not by equality, and every entry with that id is
                    // dropped.
                    collection.removeIf { it.id == product.id }
                    onSelectionChanged(collection)
                } else if (analyticsTracker != null) {
                    analyticsTracker.track(AnalyticsEvent.click("screen" to "coupon_limitation_product",
                        "clickTarget" to "limitation_product_select_item_max"))
                }
            } else if (isSelected(mutableState)) {
                setSelected(mutableState, false)
                val collection = list.toMutableList()
                collection.removeIf { it.id == product.id }
                onSelectionChanged(collection)
            } else {
                // The state is set before onSelectionChanged runs, so the card's look does not
                // wait on the caller passing back a new list.
                setSelected(mutableState, true)
                val updatedList = list.toMutableList()
                // add appends without a duplicate check; this branch is reached only when the
                // local state reads unselected.
                updatedList.add(product)
                onSelectionChanged(updatedList)
                if (analyticsTracker != null) {
                    analyticsTracker.track(AnalyticsEvent.click("screen" to "coupon_limitation_product",
                        "clickTarget" to "limitation_product_select_item"))
                }
            }
        }

        /**
         * Entry point used by ToggleProductAction; it only delegates to toggleProduct.
         */
        fun onProductClick(list: List<Product>, onSelectionChanged: (List<Product>) -> Unit, analyticsTracker: AnalyticsTracker?, product: Product, mutableState: MutableState<Boolean>) {
            toggleProduct(list, onSelectionChanged, analyticsTracker, product, mutableState)
        }

        /**
         * ProductCheckboxContent calls this to get the card's checked value.
         */
        fun isChecked(mutableState: MutableState<Boolean>): Boolean {
            return isSelected(mutableState)
        }
    }
}
