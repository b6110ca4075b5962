package resources

/** The icons that the dashboard's tables show in place of a missing image. */
object AppIcons {
    val productImage = dashboard.R.drawable.ic_empty_product
}
