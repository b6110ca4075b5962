package com.linecorp.renvizo.core.network.model.inventory

import app.inventory2.InventoryItem
import app.serialization.InstantSerializer
import com.linecorp.renvizo.core.network.model.BaseNetworkPaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import money.ThaiBahtMoneySerializer
import org.threeten.bp.Instant
import org.joda.money.Money

/**
 * The paging counters are decoded from their snake_case keys and exposed through the base
 * pagination response's overridden properties.
 */
@Serializable
data class InventoryListingResponse(
    override val data: List<Data>,
    @SerialName("current_page")
    override val currentPage: Int,
    @SerialName("total_row")
    override val totalRow: Int,
    @SerialName("total_page")
    override val totalPage: Int,
    @SerialName("per_page")
    override val perPage: Int,
) : BaseNetworkPaginationResponse<List<InventoryListingResponse.Data>>() {
    /**
     * Fields with defaults may be missing from the JSON. When timeFetched is absent, it takes
     * Instant.now() at decode time, so it records when the row was built on the device.
     */
    @Serializable
    data class Data(
        val id: Long,
        val available: Long,
        val sku: String?,
        @SerialName("product_variant_id")
        val productVariantId: Long? = null,
        @SerialName("product_id")
        val productId: Long,
        @SerialName("product_name")
        val productName: String,
        @SerialName("img_url")
        val imageUrl: String,
        @SerialName("ready_to_ship")
        val readyToShip: Long,
        val reserved: Long,
        @SerialName("on_hand")
        val onHand: Long,
        @Serializable(ThaiBahtMoneySerializer::class)
        @SerialName("avg_cost")
        val averageCost: Money,

        // variant info
        @SerialName("variant_option_name1")
        val variantOptionName1: String? = null,
        @SerialName("variant_option_name2")
        val variantOptionName2: String? = null,
        @SerialName("variant_option_value1")
        val variantOptionValue1: String? = null,
        @SerialName("variant_option_value2")
        val variantOptionValue2: String? = null,

        // price
        @Serializable(ThaiBahtMoneySerializer::class)
        val price: Money,
        @SerialName("instant_discount")
        @Serializable(ThaiBahtMoneySerializer::class)
        val instantDiscount: Money? = null,
        @SerialName("discounted_price")
        @Serializable(ThaiBahtMoneySerializer::class)
        val discountedPrice: Money? = null,

        // extra
        @SerialName("latest_transaction_id")
        val latestTransactionId: Long? = null,

        // local info
        @Serializable(InstantSerializer::class)
        val timeFetched: Instant = Instant.now(),

        ) {
        fun toDomainModel(): InventoryItem {
            val imageUrlWithSize = if (imageUrl.startsWith("https://obs")) {
                imageUrl + "/m60x60"
            } else {
                imageUrl + "?type=h56"
            }
            // A variant exists only when its option name is non-null, and a null value becomes "".
            // For example, name "Color" with a null value yields key "Color" and value "".
            val variant1 = variantOptionName1?.let {
                InventoryItem.Variant2(
                    key = it,
                    value = variantOptionValue1 ?: ""
                )
            }
            // This slot is built independently of the first, so variant2 can be set while variant1
            // is null.
            val variant2 = variantOptionName2?.let {
                InventoryItem.Variant2(
                    key = it,
                    value = variantOptionValue2 ?: ""
                )
            }
            // The row's id becomes itemId, and the money fields and timeFetched pass through
            // unchanged.
            return InventoryItem(
                itemId = id,
                sku = sku,
                productVariantId = productVariantId,
                productId = productId,
                productName = productName,
                imageUrl = imageUrlWithSize,
                readyToShip = readyToShip,
                reserved = reserved,
                onHand = onHand,
                averageCost = averageCost,
                variant1 = variant1,
                variant2 = variant2,
                price = price,
                instantDiscount = instantDiscount,
                discountedPrice = discountedPrice,
                latestTransactionId = latestTransactionId,
                timeFetched = timeFetched,
            )
        }
    }
}
