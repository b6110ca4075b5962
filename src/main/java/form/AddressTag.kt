/*
 * Singleton tag with a fixed hash code, printed as "Address".
 */
package form

object AddressTag {
    override fun equals(other: Any?) = this === other || other is AddressTag

    override fun hashCode() = -868778777

    override fun toString() = "Address"
}
