/*
 * Pairs an id with the barcode string generated for it.
 */
package order.model

data class GenerateBarcodeData(
    val id: String,
    val barcode: String,
)
