/*
 * Models one sellable variant, identified by up to two variant values and carrying price, stock
 * and inventory data. Equality, hashing and text form are written out by hand over every
 * constructor field. A short constructor builds a variant from only its id, values and image, and
 * fills the rest with defaults.
 */
package product.variant

import org.joda.money.Money

class ProductVariant(
    val id: Long?,
    override val variant1Value: String?,
    override val variant2Value: String?,
    val price: Money,
    val barcode: String?,
    val usable: Boolean,
    val imageUrl: String?,
    val sku: String?,
    val stock: Int?,
    val transactionId: Long?,
    val inventoryId: Long?,
    val weight: Float?,
) : ProductVariantLike {

    /**
     * Built once at construction with variant1Value first. Both parts are vals, so the pair never
     * goes stale. It is left out of equals and hashCode because it adds no data of its own.
     */
    val variantValues = variant1Value to variant2Value

    /**
     * Price becomes zero in Thai baht and usable is true, while barcode, sku, stock,
     * transactionId, inventoryId and weight are null. For example, (5, "Red", null, null) yields a
     * usable variant priced THB 0.00.
     */
    constructor(id: Long?, variant1Value: String?, variant2Value: String?, imageUrl: String?) : this(
        id = id,
        variant1Value = variant1Value,
        variant2Value = variant2Value,
        price = Money.parse("THB 0"),
        barcode = null,
        usable = true,
        imageUrl = imageUrl,
        sku = null,
        stock = null,
        transactionId = null,
        inventoryId = null,
        weight = null,
    )

    /**
     * Compares field by field with null-aware checks, so two variants with the same values but
     * different ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductVariant) return false
        if (id != other.id) return false
        if (variant1Value != other.variant1Value) return false
        if (variant2Value != other.variant2Value) return false
        if (price != other.price) return false
        if (barcode != other.barcode) return false
        if (usable != other.usable) return false
        if (imageUrl != other.imageUrl) return false
        if (sku != other.sku) return false
        if (stock != other.stock) return false
        if (transactionId != other.transactionId) return false
        if (inventoryId != other.inventoryId) return false
        if (weight != other.weight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (variant1Value?.hashCode() ?: 0)
        result = 31 * result + (variant2Value?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + usable.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (stock?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (inventoryId?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductVariant(id=$id, variant1Value=$variant1Value, variant2Value=$variant2Value, price=$price, barcode=$barcode, usable=$usable, imageUrl=$imageUrl, sku=$sku, stock=$stock, transactionId=$transactionId, inventoryId=$inventoryId, weight=$weight)"
    }

}
