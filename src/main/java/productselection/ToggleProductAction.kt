/*
 * Click callback for one product card. It captures the selection list, callback, tracker, product
 * and state when it is constructed, and forwards them unchanged to
 * ProductItemsAdapter.onProductClick on every call.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import kotlin.jvm.internal.Lambda

internal class ToggleProductAction(private val selectedProducts: List<Product>, private val onSelectionChanged: (List<Product>) -> Unit, private val analyticsTracker: AnalyticsTracker?, private val product: Product, private val selectedState: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ProductItemsAdapter.Companion.onProductClick(selectedProducts, onSelectionChanged, analyticsTracker, product, selectedState)
    }
}
