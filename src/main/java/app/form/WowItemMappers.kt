/*
 * Builds EditableItem instances for the editor from two sources: a listing item being newly picked
 * and a product already saved in a promotion. Both copy the product fields and collect the
 * variants into a SnapshotStateList so later changes to the list are observed. A newly picked item
 * is always removable, and its variants start with no disabling cause, limit, quota or promotion
 * price. A saved product passes the caller's removable flag to the item and to each variant, along
 * with its stored limit, quota and discounted price.
 */
package app.form

import androidx.compose.runtime.toMutableStateList
import product.variant.PromotionProductListingItem
import promotion.Promotion

fun PromotionProductListingItem.toEditableItem(sequence: Int): EditableItem {
    // Every variant starts removable, with the other editable values left at their null defaults.
    val variants = this.variants.map {
        EditableItem.Variant(
            id = it.id,
            variant1Value = it.variant1Value,
            variant2Value = it.variant2Value,
            price = it.price,
            instantDiscount = it.instantDiscount,
            imageUrl = it.imageUrl,
            allowManualRemoval = true,
        )
    }.toMutableStateList()
    // hasVariants is derived here: it is true when any variant has a first variant value. For
    // example, a single variant whose variant1Value is null gives false.
    return EditableItem(
        id = id,
        name = name,
        minPrice = minPrice,
        maxPrice = maxPrice,
        instantDiscount = instantDiscount,
        imageUrl = imageUrl,
        hasVariants = variants.any { it.variant1Value != null },
        visibleAtStorefront = isVisibleAtStorefront,
        removable = true,
        variants = variants,
        sequence = sequence,
    )
}

fun Promotion.Product.fromPersistedItem(sequence: Int, removable: Boolean): EditableItem {
    // allowManualRemoval follows removable, so when removable is false no variant reports
    // canBeRemoved.
    val variants = this.variants.map {
        EditableItem.Variant(
            id = it.id,
            variant1Value = it.variant1Value,
            variant2Value = it.variant2Value,
            price = it.price,
            instantDiscount = it.instantDiscount,
            imageUrl = it.imageUrl,
            allowManualRemoval = removable,
            limit = it.limit,
            quota = it.quota,
            promotionPrice = it.discountedPrice
        )
    }.toMutableStateList()
    // hasVariants and visibleAtStorefront are taken from the saved product as stored, not derived
    // from the variants.
    return EditableItem(
        id = id,
        name = name,
        minPrice = minPrice,
        maxPrice = maxPrice,
        instantDiscount = instantDiscount,
        imageUrl = imageUrl,
        hasVariants = hasVariants,
        visibleAtStorefront = visibleAtStorefront,
        removable = removable,
        variants = variants,
        sequence = sequence,
    )
}
