/*
 * Names a variant by its two values alone, so equality, hashing and text form depend only on that
 * pair, with a null value matching null. The empty companion object lets extensions be declared on
 * the class name.
 */
package product.variant

class ProductVariantIdentifier(
    override val variant1Value: String?,
    override val variant2Value: String?,
) : ProductVariantLike {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductVariantIdentifier) return false
        if (variant1Value != other.variant1Value) return false
        if (variant2Value != other.variant2Value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = variant1Value?.hashCode() ?: 0
        result = 31 * result + (variant2Value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductVariantIdentifier(variant1Value=$variant1Value, variant2Value=$variant2Value)"
    }

    companion object
}
