package image

/** The images shown until a table's image loads. */
object ImagePlaceholder {
    val ShippingMethod = dashboard.R.drawable.ic_shipping_method_placeholder
}
