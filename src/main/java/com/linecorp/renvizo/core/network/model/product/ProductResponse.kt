/*
 * Describes the JSON body of a single-product response for kotlinx.serialization, wrapping one
 * ProductData under the "data" key. ProductData holds the product's fields, a list of
 * ProductVariant entries and an optional Preorder block, and it reuses domain types such as
 * Product.Status, GiftOption and GiftGroup directly for nested values. Each Kotlin property is
 * bound to its wire name by @SerialName, so renaming a property leaves the JSON key unchanged,
 * while editing a SerialName changes it. Money fields pass through MoneyThaiBahtStringSerializer,
 * and properties with default values may be absent from the input.
 */
package com.linecorp.renvizo.core.network.model.product

import app.serialization.InstantSerializer
import app.serialization.MoneyThaiBahtStringSerializer
import app.serialization.NullableISOZonedDateTimeSerializer
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import displayable.TimeFetchable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import datetime.DateTime
import datetime.Moment

/**
 * This is the top-level envelope, and decoding fails when the "data" key is missing because the
 * property has no default.
 */
@Serializable
data class ProductResponse(
    @SerialName("data")
    val data: ProductData,
) {
    /**
     * When their keys are absent, description, brand, imageUrl and the two whole-category fields
     * decode as empty strings, and preorder decodes as null. Other properties have no default, so
     * their keys are expected in the input. timeFetched has no SerialName, so its key is
     * "timeFetched"; if the input lacks it, DateTime.now() is evaluated at decode time, stamping
     * when the product was read. It is encoded through InstantSerializer and satisfies
     * TimeFetchable.
     */
    @Serializable
    data class ProductData(
        @SerialName("id")
        val id: Long,

        @SerialName("product_name")
        val name: String,

        @SerialName("description")
        val description: String = "",

        @SerialName("brand")
        val brand: String = "",

        @SerialName("img_url")
        val imageUrl: String = "",

        @SerialName("images")
        val images: List<String>,

        @SerialName("category_id")
        val categoryId: Int?,

        @SerialName("category_name")
        val categoryName: String?,

        @SerialName("whole_category_name")
        val wholeCategoryName: String = "",

        @SerialName("whole_category_id")
        val wholeCategoryId: String = "",

        @SerialName("standard_category")
        val standardCategory: String?,

        @SerialName("display_status")
        val visibleAtStorefront: Boolean,

        @SerialName("product_code")
        val productCode: String,

        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("instant_discount")
        val instantDiscount: Money?,

        @SerialName("has_variant")
        val hasVariant: Boolean?,

        @SerialName("variant_option_name1")
        val variantOptionName1: String?,

        @SerialName("variant_option_name2")
        val variantOptionName2: String?,

        @SerialName("product_variants")
        val productVariants: List<ProductVariant>,

        @SerialName("product_status")
        val status: Product.Status,

        @SerialName("liff_product_url")
        val liffProductUrl: String,

        @SerialName("stock")
        val stock: Int?,

        @SerialName("transaction_id")
        val transactionId: Long?,

        @SerialName("inventory_id")
        val inventoryId: Long?,

        @SerialName("weight")
        val weight: Float?,

        @SerialName("currently_promotion_id")
        val currentPromotionId: Boolean,

        @SerialName("gift_option")
        val giftOption: GiftOption,

        @SerialName("gift_groups")
        val giftGroups: List<GiftGroup>,

        @SerialName("preorder")
        val preorder: Preorder? = null,

        @SerialName("is_currently_in_promotion")
        val isCurrentlyInPromotion: Boolean,

        @Serializable(InstantSerializer::class)
        override val timeFetched: DateTime = DateTime.now(),
    ) : TimeFetchable

    /**
     * A variant is one combination of variantOptionValue1 and variantOptionValue2, matching the
     * option names on ProductData. Unlike the product-level stock, price and stock are non-null
     * and have no default here, so every variant entry must carry them. price is read through
     * MoneyThaiBahtStringSerializer.
     */
    @Serializable
    data class ProductVariant(
        @SerialName("id")
        val id: Long?,

        @SerialName("variant_option_value1")
        val variantOptionValue1: String?,

        @SerialName("variant_option_value2")
        val variantOptionValue2: String?,

        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("price")
        val price: Money,

        @SerialName("barcode")
        val barcode: String?,

        @SerialName("usable")
        val usable: Boolean,

        @SerialName("img_url")
        val imageUrl: String?,

        @SerialName("sku")
        val sku: String?,

        @SerialName("stock")
        val stock: Int,

        @SerialName("transaction_id")
        val transactionId: Long?,

        @SerialName("inventory_id")
        val inventoryId: Long?,

        @SerialName("weight")
        val weight: Float?,
    )

    /**
     * A missing option decodes as PreorderOption.NoPreorder, and a missing status decodes as
     * ProductPreorderStatus.Valid. shipping_date is read into timeDue through
     * NullableISOZonedDateTimeSerializer, which allows a null value, and shipping_period is read
     * into period.
     */
    @Serializable
    data class Preorder(
        @SerialName("option")
        val option: PreorderOption = PreorderOption.NoPreorder,

        @Serializable(NullableISOZonedDateTimeSerializer::class)
        @SerialName("shipping_date")
        val timeDue: Moment?,

        @SerialName("shipping_period")
        val period: Int?,

        @SerialName("status")
        val status: ProductPreorderStatus = ProductPreorderStatus.Valid,
    )
}
