/*
 * Singleton tag with fixed hash code, printed as "TaxInvoiceAddress".
 */
package form

object TaxInvoiceAddressTag {
    override fun equals(other: Any?) = this === other || other is TaxInvoiceAddressTag

    override fun hashCode() = 1112790825

    override fun toString() = "TaxInvoiceAddress"
}
