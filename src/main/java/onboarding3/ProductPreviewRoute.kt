/*
 * Holds the route strings for product-preview destinations; it currently has only the category
 * screen.
 */
package onboarding3

sealed class ProductPreviewRoute(val route: String) {
    data object Category : ProductPreviewRoute("onboarding/product-preview/category")
}
