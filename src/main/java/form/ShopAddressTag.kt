/*
 * Singleton tag with a fixed hash code, printed as "ShopAddress".
 */
package form

object ShopAddressTag {
    override fun equals(other: Any?) = this === other || other is ShopAddressTag

    override fun hashCode() = 111306641

    override fun toString() = "ShopAddress"
}
