/*
 * Holds one product variant's stock counts, cost, prices and up to two variant attributes, stamped
 * with its fetch time through TimeFetchable; derived values are computed lazily once.
 */
package app.inventory2

import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.joda.money.Money

// "Item" is type "Product Inventory" -> a "Product Variant" of a "Product"
data class InventoryItem(
    val itemId: Long,
    val sku: String?,

    val productVariantId: Long?,
    val productId: Long,
    val productName: String,
    val imageUrl: String,

    val readyToShip: Long,
    val reserved: Long,
    val onHand: Long,

    val averageCost: Money,

    val variant1: Variant2?,
    val variant2: Variant2?,

    val price: Money,
    val instantDiscount: Money?,
    val discountedPrice: Money?,

    val latestTransactionId: Long?,

    override val timeFetched: Instant
): TimeFetchable {

    companion object {
        /**
         * Same subtraction as availableQuantity, with null totals counted as zero: 10 on hand,
         * null reserved and 3 ready gives 7.
         */
        fun availableQuantity(totalOnHand: Long, totalReserved: Long?, totalReadyToShip: Long?) =
                (totalOnHand - ((totalReserved ?: 0L) + (totalReadyToShip ?: 0L)))
    }

    // Qty can be negative
    val availableQuantity by lazy {
        onHand - (reserved + readyToShip)
    }

    // null when no variant value is set
    val variantLabel by lazy {
        val labels = listOfNotNull(this.variant1?.value, this.variant2?.value).joinToString(" \u2022 ")
        // Values are joined by a bullet, variant1 first; a blank result, such as all-blank values,
        // also becomes null.
        if(labels.isNotBlank()) labels else null
    }

    data class Variant2(
        val key: String,
        val value: String
    )
}
