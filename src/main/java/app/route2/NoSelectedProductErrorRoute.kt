/*
 * Singleton ProductRoute2 destination built from error-no-selected-product; toString gives
 * NoSelectedProductForBulkEditingDialog.
 */
package app.route2

data object NoSelectedProductErrorRoute : ProductRoute2("error-no-selected-product") {
    override fun toString(): String {
        return "NoSelectedProductForBulkEditingDialog"
    }
}
