/*
 * Describes one product as a kotlinx.serialization record whose properties map to snake_case JSON
 * keys, carrying price, discount, variant, stock, gift and preorder data. Money amounts go through
 * MoneyThaiBahtStringSerializer, and variants, status, gift option and preorder reuse their own
 * serializable types.
 */
package com.linecorp.renvizo.core.network.model.product

import app.serialization.MoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ProductRequestData(
    @SerialName(value = "product_name")
    val name: String,
    @SerialName(value = "description")
    val description: String,
    @SerialName(value = "brand")
    val brand: String,
    @Serializable(with = MoneyThaiBahtStringSerializer::class)
    @SerialName(value = "price")
    val price: Money?,
    @SerialName("img_url")
    val imageUrl: String,
    val images: List<String>,
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("display_status")
    val visibleAtStorefront: Boolean,
    @SerialName("product_code")
    val productCode: String,

    //promotion-price
    @Serializable(with = MoneyThaiBahtStringSerializer::class)
    @SerialName(value = "instant_discount")
    val instantDiscount: Money?,
    @SerialName(value = "toggle_discount")
    val instantDiscountEnabled: Boolean = false,
    @SerialName(value = "has_variant")
    val hasVariant: Boolean?,
    @SerialName(value = "variant_option_name1")
    val variantOptionName1: String?,
    @SerialName(value = "variant_option_name2")
    val variantOptionName2: String?,
    @SerialName(value = "variant_option_value1")
    val variantOptionValue1: List<String>?,
    @SerialName(value = "variant_option_value2")
    val variantOptionValue2: List<String>?,
    @SerialName(value = "product_variants")
    val productVariants: List<ProductResponse.ProductVariant>,
    @SerialName("product_status")
    val status: Product.Status,

    @SerialName("liff_product_url")
    val liffProductUrl: String,
    val stock: Int?,
    @SerialName("transaction_id")
    val transactionId: Long?,
    @SerialName("inventory_id")
    val inventoryId: Long?,
    val weight: Float?,
    @SerialName("currently_promotion_id")
    val currentPromotionId: Boolean,
    @SerialName("gift_option")
    val giftOption: GiftOption,
    @SerialName("gift_group_ids")
    val giftGroupIds: List<Long>,
    @SerialName("preorder")
    val preorder: ProductPreorderUpdateRequest,
    @SerialName("is_currently_in_promotion")
    val isCurrentlyInPromotion: Boolean,
)
