/*
 * One product line on a printout; both variants may be null.
 */
package app.print

data class PrintProduct(
    val id: Long,
    val name: String,
    val variant1: String?,
    val variant2: String?,
    val quantity: Int,
    val sku: String
)
