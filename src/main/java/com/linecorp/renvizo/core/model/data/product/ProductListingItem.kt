/*
 * Holds one product as it appears in a listing, with its price range, discounts, stock, weight
 * range, timestamps, collections and a storefront web address. Two constructors lead to the same
 * fields: the primary one takes webUrl as given, while the secondary one first builds it from a
 * base Uri and shop id through the companion's buildWebUrl. isPricesMatch is derived from minPrice
 * and maxPrice once, when the object is built.
 */
package com.linecorp.renvizo.core.model.data.product

import android.net.Uri
import product.variant.ListingVariant
import variant.VariantPrices
import time.Moment
import org.joda.money.Money

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so
 * isPricesMatch never affects equality.
 */
data class ProductListingItem(
    override val id: Long,
    override val name: String,
    val code: String,
    val description: String,
    val status: Product.Status,
    override val visibleAtStorefront: Boolean,
    val brand: String,
    override val imageUrl: String,
    val categoryName: String?,
    val giftOption: GiftOption,
    val preorderOption: PreorderOption,
    override val minPrice: Money,
    override val maxPrice: Money,
    val instantDiscount: Money?,
    val discountedPrice: Money?,
    override val minDiscountedPrice: Money?,
    override val maxDiscountedPrice: Money?,
    val stock: Int,
    val minWeight: Float,
    val maxWeight: Float,
    val timeCreated: Moment,
    val timeUpdated: Moment,
    val collections: List<Collection>,
    val webUrl: String,
) : ListingVariant, VariantPrices {
    /**
     * Derives webUrl instead of taking it directly. For example, id 42 gives
     * "<norleRaUri>/<shopSearchId>/product/42".
     */
    constructor(
        id: Long,
        name: String,
        code: String,
        description: String,
        status: Product.Status,
        visibleAtStorefront: Boolean,
        brand: String,
        imageUrl: String,
        categoryName: String?,
        giftOption: GiftOption,
        preorderOption: PreorderOption,
        minPrice: Money,
        maxPrice: Money,
        instantDiscount: Money?,
        discountedPrice: Money?,
        minDiscountedPrice: Money?,
        maxDiscountedPrice: Money?,
        stock: Int,
        minWeight: Float,
        maxWeight: Float,
        timeCreated: Moment,
        timeUpdated: Moment,
        collections: List<Collection>,
        norleRaUri: Uri,
        shopSearchId: String,
    ) : this(
        id,
        name,
        code,
        description,
        status,
        visibleAtStorefront,
        brand,
        imageUrl,
        categoryName,
        giftOption,
        preorderOption,
        minPrice,
        maxPrice,
        instantDiscount,
        discountedPrice,
        minDiscountedPrice,
        maxDiscountedPrice,
        stock,
        minWeight,
        maxWeight,
        timeCreated,
        timeUpdated,
        collections,
        buildWebUrl(id, norleRaUri, shopSearchId)
    )

    /**
     * Uses Money equality, so the currency must match too; min 100 and max 100 in one currency
     * gives true, while min 100 and max 120 gives false.
     */
    val isPricesMatch = minPrice == maxPrice

    /**
     * Prints every constructor property in declaration order and leaves out isPricesMatch.
     */
    override fun toString() = "ProductListingItem(" +
            "id=$id, " +
            "name=$name, " +
            "code=$code, " +
            "description=$description, " +
            "status=$status, " +
            "visibleAtStorefront=$visibleAtStorefront, " +
            "brand=$brand, " +
            "imageUrl=$imageUrl, " +
            "categoryName=$categoryName, " +
            "giftOption=$giftOption, " +
            "preorderOption=$preorderOption, " +
            "minPrice=$minPrice, " +
            "maxPrice=$maxPrice, " +
            "instantDiscount=$instantDiscount, " +
            "discountedPrice=$discountedPrice, " +
            "minDiscountedPrice=$minDiscountedPrice, " +
            "maxDiscountedPrice=$maxDiscountedPrice, " +
            "stock=$stock, " +
            "minWeight=$minWeight, " +
            "maxWeight=$maxWeight, " +
            "timeCreated=$timeCreated, " +
            "timeUpdated=$timeUpdated, " +
            "collections=$collections, " +
            "webUrl=$webUrl" +
            ")"

    /**
     * A collection the product belongs to, identified by id and carrying its display name.
     */
    data class Collection(
        val id: Long,
        val name: String,
    )

    /**
     * The helper sits in the companion because arguments to a this(...) delegation call cannot use
     * instance members.
     */
    companion object {
        // Product page address: <norleRaUri>/<shopSearchId>/product/<id>
        private fun buildWebUrl(id: Long, norleRaUri: Uri, shopSearchId: String): String {
            // appendEncodedPath inserts shopSearchId without encoding it, so a "/" inside it adds
            // extra segments, while appendPath encodes "product" and the id digits as single
            // segments.
            val uri = norleRaUri.buildUpon()
                .appendEncodedPath(shopSearchId)
                .appendPath("product")
                .appendPath(id.toString())
                .build()
            return uri.toString()
        }
    }
}
