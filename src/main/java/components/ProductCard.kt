package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** A product's card (its picture, name and prices, with the caller's control in its badge slot), in the decompiled call form. */
object ProductCard {
    @Suppress("UNCHECKED_CAST")
    fun show(
        modifier: Modifier, imageUrl: String, name: String, minPrice: String, maxPrice: String, originalMinPrice: String?,
        originalMaxPrice: String?, badge: Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        recentsearch.ProductItem(
            modifier, imageUrl, name, minPrice, maxPrice, originalMinPrice, originalMaxPrice,
            badge?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
        )
    }
}
