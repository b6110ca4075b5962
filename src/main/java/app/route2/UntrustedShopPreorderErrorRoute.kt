/*
 * Singleton preorder destination whose path becomes
 * product/editor/preorder/error-untrusted-shop-edit-preorder-product; toString gives
 * UntrustedShopCannotModifyPreorderProductDialog.
 */
package app.route2

data object UntrustedShopPreorderErrorRoute : ProductRoute.PreorderRoute("error-untrusted-shop-edit-preorder-product") {
    override fun toString(): String {
        return "UntrustedShopCannotModifyPreorderProductDialog"
    }
}
