/*
 * Holds one product's monthly dashboard metrics and derives display labels from them. Each label
 * is computed lazily on first read and then reused. Prices show a single baht amount when minPrice
 * equals maxPrice, otherwise a "min - max" range. SortingAttribute gives the metric columns
 * snake_case serial names.
 */
package com.linecorp.renvizo.core.model.data.dashboard

import app.common2.bahtFormat
import app.common2.percentFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

data class MonthlyProductPerformance(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val minPrice: Money,
    val maxPrice: Money,
    val instantDiscount: Money? = null,
    val isActive: Boolean,
    val totalVisit: Long,
    val totalVisitor: Long,
    val totalAddToCart: Long,
    val totalOrder: Long,
    val addToCartPerVisit: Float,
    val orderPerVisit: Float,
) {
    /**
     * Null when there is no instantDiscount. Otherwise the discount is subtracted from both ends,
     * so min 100, max 150 and discount 20 give the formatted range 80 to 130.
     */
    val discountedPriceLabel: String? by lazy {
        instantDiscount?.let {
            // Joda Money subtraction throws if the discount's currency differs from the price's.
            val minPrice = minPrice.minus(it)
            val maxPrice = maxPrice.minus(it)
            // The local discounted values shadow the properties, so this check qualifies the names
            // to compare the undiscounted prices.
            if (this@MonthlyProductPerformance.minPrice == this@MonthlyProductPerformance.maxPrice) { // Single price
                bahtFormat.format(minPrice.amount)
            }
            else { // Ranged price
                bahtFormat.format(minPrice.amount) + " - " + bahtFormat.format(maxPrice.amount)
            }
        }
    }
    /** Whether the product is active, under the name that the performance table's selectors read. */
    val active: Boolean get() = isActive

    val priceLabel: String by lazy {
        if (minPrice == maxPrice) { // Single price
            bahtFormat.format(minPrice.amount)
        }
        else { // Ranged price
            bahtFormat.format(minPrice.amount) + " - " + bahtFormat.format(maxPrice.amount)
        }
    }
    /**
     * Each ratio float is formatted with the shared percentFormat rather than multiplied here.
     */
    val addToCartPerVisitLabel: String by lazy { percentFormat.format(addToCartPerVisit) }
    val orderPerVisitLabel: String by lazy { percentFormat.format(orderPerVisit) }

    @Serializable
    enum class SortingAttribute {
        @SerialName("total_visitor") TotalVisitor,
        @SerialName("total_visit") TotalVisit,
        @SerialName("total_add_to_cart") TotalAddToCart,
        @SerialName("total_order") TotalOrder,
        @SerialName("add_to_cart_per_visit") AddToCartPerVisit,
        @SerialName("order_per_visit") OrderPerVisit,
    }
}
