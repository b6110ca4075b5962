package com.linecorp.renvizo.core.database.model

import android.net.Uri
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlinx.serialization.Serializable
import product.listing2.ListingType
import org.joda.money.Money
import time.Moment

/**
 * The default for timeFetched is evaluated when each instance is constructed, so an entity built
 * without it records its creation moment. generatedId falls back to 0 when omitted.
 */
data class ProductListingItemEntity(
    val generatedId: Int = 0,
    val id: Long,
    val channelId: String,
    val listingType: ListingType,

    val name: String,
    val code: String,
    val description: String,

    val status: Product.Status,
    val visibleAtStorefront: Boolean,

    val brand: String,
    val imageUrl: String,

    val categoryName: String?,

    val giftOption: GiftOption,
    val preorderOption: PreorderOption,

    val minPrice: Money,
    val maxPrice: Money,
    val instantDiscount: Money?,
    val discountedPrice: Money?,
    val minDiscountedPrice: Money?,
    val maxDiscountedPrice: Money?,

    val stock: Int,
    val minWeight: Float,
    val maxWeight: Float,

    val timeCreated: Moment,
    val timeUpdated: Moment,
    val timeFetched: Moment = Moment.now(),

    val collections: List<Collection>,
) {
    /**
     * Coupons are always empty here, and the product URL and search id come from the caller rather
     * than from stored fields. generatedId, channelId, listingType and timeFetched are not carried
     * into the domain model.
     */
    /** The item of a channel's listing, as the product repository maps it. */
    fun toDomainModel(channelId: ChannelId, norleRaUri: Uri) = toDomainModel(norleRaUri, channelId.value)

    /**
     * Takes the Uri first and the search id second, the reverse of the other overload's order. The
     * collections map keeps list order, and an empty list yields an empty list.
     */
    fun toDomainModel(
        norleRaUri: Uri,
        shopSearchId: String,
    ) = ProductListingItem(
        id = id,
        name = name,
        code = code,
        description = description,
        status = status,
        visibleAtStorefront = visibleAtStorefront,
        brand = brand,
        imageUrl = imageUrl,
        categoryName = categoryName,
        giftOption = giftOption,
        preorderOption = preorderOption,
        minPrice = minPrice,
        maxPrice = maxPrice,
        instantDiscount = instantDiscount,
        discountedPrice = discountedPrice,
        minDiscountedPrice = minDiscountedPrice,
        maxDiscountedPrice = maxDiscountedPrice,
        stock = stock,
        minWeight = minWeight,
        maxWeight = maxWeight,
        timeCreated = timeCreated,
        timeUpdated = timeUpdated,
        collections = collections.map { ProductListingItem.Collection(it.id, it.name) },
        norleRaUri = norleRaUri,
        shopSearchId = shopSearchId,
    )

    /**
     * Marked serializable so kotlinx.serialization can encode the list of collections. Only id and
     * name reach ProductListingItem.Collection.
     */
    @Serializable
    data class Collection(
        val id: Long,
        val name: String,
    )
}
