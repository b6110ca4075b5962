package app.insights

import app.common2.bahtFormat
import org.joda.money.Money

data class ProductPerformanceInsight(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val minPrice: Money,
    val maxPrice: Money,
    val instantDiscount: Money?,
    /**
     * The total quantity stocked in all carts with this item
     */
    val totalRemainInCart: Long,
    /**
     * Money value of lost sales count by all carts, i.e. include all stocked units in cart
     */
    val salesPotential: Money,
    val totalOrdersInLast3Month: Long,
    /**
     * Money value of lost sales in the last 3 months, i.e. remaining stocks on the items still available
     */
    val resalesPotential: Money
) {
    /**
     * Min to max price text
     */
    val priceText: String by lazy {
        val formatter = bahtFormat
        // Equal bounds show one amount rather than a range like "X - X".
        if (minPrice != maxPrice) {
            "${formatter.format(minPrice.amount)} - ${formatter.format(maxPrice.amount)}"
        } else {
            formatter.format(minPrice.amount)
        }
    }

    /**
     * Price range after the instant discount, or null when there is no discount
     */
    val discountRange : String? by lazy {
        // A zero discount is treated like no discount, so the property is null instead of
        // repeating the undiscounted price.
        instantDiscount?.takeUnless { it.isZero }?.let { discount ->
            val formatter = bahtFormat
            if (minPrice != maxPrice) {
                // The same flat discount comes off both ends of the range. For example, 100-250
                // with 20 off gives 80-230. Joda Money subtraction throws if the currencies
                // differ.
                val minDiscounted = minPrice - discount
                val maxDiscounted = maxPrice - discount
                "${formatter.format(minDiscounted.amount)} - ${formatter.format(maxDiscounted.amount)}"
            } else {
                val discounted = minPrice - discount
                "${formatter.format(discounted.amount)}"
            }
        }
    }
}
