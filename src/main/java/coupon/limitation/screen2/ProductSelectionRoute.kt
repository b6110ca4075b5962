/*
 * Maps each inner destination to the route string the nested NavHost uses.
 */
package coupon.limitation.screen2

enum class ProductSelectionRoute(val route: String) {
    ProductSelectionPreview("product_selection_preview"),
    ProductSelection("product_selection"),
    ProductSearch("product_search")
}
