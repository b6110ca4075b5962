/*
 * Singleton ProductRoute2 destination built from error-prohibited-product; toString gives
 * ProhibitedProductNotAllowedForEditingDialog.
 */
package app.route2

data object ProhibitedProductErrorRoute : ProductRoute2("error-prohibited-product") {
    override fun toString(): String {
        return "ProhibitedProductNotAllowedForEditingDialog"
    }
}
