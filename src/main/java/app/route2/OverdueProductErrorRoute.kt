/*
 * Singleton ProductRoute2 destination built from error-overdue-preorder-product; toString gives
 * OverdueProductNotAllowedToBeVisibleDialog.
 */
package app.route2

data object OverdueProductErrorRoute : ProductRoute2("error-overdue-preorder-product") {
    override fun toString(): String {
        return "OverdueProductNotAllowedToBeVisibleDialog"
    }
}
