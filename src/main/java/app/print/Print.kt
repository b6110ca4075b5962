/*
 * Bundles shipping, both contacts, shop and product lines for one printout.
 */
package app.print

data class Print(
    val shipping: PrintShipping,
    val recipient: PrintContact,
    val sender: PrintContact,
    val shop: PrintOrientation,
    val products: List<PrintProduct>
)
