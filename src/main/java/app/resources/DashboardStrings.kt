package app.resources

/** String ids of the daily top-selling products' sortings, each a resource of values/strings_dashboard_columns.xml. */
object DashboardStrings {
    val sortingProductName: Int = R.string.daily_top_selling_sorting_product_name
    val sortingGmv: Int = R.string.daily_top_selling_sorting_gmv
    val sortingTotalSold: Int = R.string.daily_top_selling_sorting_total_sold
}
