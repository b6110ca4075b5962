/*
 * Describes one page of a product listing response and how its JSON keys map onto Kotlin
 * properties, using kotlinx.serialization. The outer class holds the paging counters and the
 * page's items. Each item holds one product's details, its price range, its optional discounts,
 * its timestamps and its collections. Money and time values are converted by the custom
 * serializers named on each field.
 */
package com.linecorp.renvizo.core.network.model.product

import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.MoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.network.model.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Moment
import org.joda.money.Money

/**
 * Implements PaginationResponse, so paging code can read currentPage, perPage, totalPage and
 * totalRow without knowing the item type. Each field is read from the snake_case key named in its
 * SerialName.
 */
@Serializable
data class ProductListingResponse(
    @SerialName("data")
    override val data: List<DataItem>,
    @SerialName("current_page")
    override val currentPage: Int,
    @SerialName("per_page")
    override val perPage: Int,
    @SerialName("total_page")
    override val totalPage: Int,
    @SerialName("total_row")
    override val totalRow: Int,
) : PaginationResponse<List<ProductListingResponse.DataItem>> {
    /**
     * Only description, brand and imageUrl have defaults, so only those keys may be missing, and
     * each becomes an empty string. The nullable fields, such as categoryName and the four
     * discount prices, still have no default, so their keys must be present, although they may
     * hold null. The key "available" fills stock and "display_status" fills visibleAtStorefront.
     */
    @Serializable
    data class DataItem(
        @SerialName("id")
        val id: Long,
        @SerialName("product_name")
        val name: String,
        @SerialName("product_code")
        val code: String,
        @SerialName("description")
        val description: String = "",
        @SerialName("product_status")
        val status: Product.Status,
        @SerialName("display_status")
        val visibleAtStorefront: Boolean,
        @SerialName("brand")
        val brand: String = "",
        @SerialName("img_url")
        val imageUrl: String = "",

        @SerialName("category_name")
        val categoryName: String?,

        @SerialName("gift_option")
        val giftOption: GiftOption,
        @SerialName("preorder_option")
        val preorderOption: PreorderOption,

        // Pricing
        @SerialName("min_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val minPrice: Money,
        @SerialName("max_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val maxPrice: Money,
        @SerialName("instant_discount")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val instantDiscount: Money?,
        @SerialName("discounted_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val discountedPrice: Money?,
        @SerialName("min_discounted_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val minDiscountedPrice: Money?,
        @SerialName("max_discounted_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val maxDiscountedPrice: Money?,
        @SerialName("available")
        val stock: Int,

        @SerialName("min_weight")
        val minWeight: Float,
        @SerialName("max_weight")
        val maxWeight: Float,

        @SerialName("created_at")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeCreated: Moment,
        @SerialName("updated_at")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeUpdated: Moment,

        @SerialName("collections")
        val collections: List<Collection>,
    ) {
        // Holds only an id and a name, and both keys are required.
        @Serializable
        data class Collection(
            @SerialName("id")
            val id: Long,
            @SerialName("name")
            val name: String,
        )
    }
}
