/*
 * Singleton tag with a fixed hash code, printed as "CorporateAddress".
 */
package form

object CorporateAddressTag {
    override fun equals(other: Any?) = this === other || other is CorporateAddressTag

    override fun hashCode() = 761008728

    override fun toString() = "CorporateAddress"
}
