/*
 * Maps route name strings to app screens, where an entry may answer to several names and anything
 * unmatched falls back to UNKNOWN.
 */
package app.route

enum class AppRoute(vararg val routeName: String) {
    DASHBOARD("dashboard"),
    SHIPPING_SETTINGS("shipment"),
    SHIPPING_GETTING_STARTED("getting-started-shipment"),
    PRINT_PARCEL_LABELS("print-parcel-labels"),
    INVENTORY("inventory-list"),
    PRODUCT("product"),
    PRODUCT_CREATE("product-create"),
    /**
     * Both names resolve here, e.g. typeOf("wow-item-list") returns WOW_ITEMS_PROMOTION.
     */
    WOW_ITEMS_PROMOTION("wow-item", "wow-item-list"),
    COUPON("coupon-list"),
    COUPON_CREATE("coupon-selection-type"),

    // MyPayment
    MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_OWNER("mypayment-verification-individual-owner"),
    MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_SHOP("mypayment-verification-individual-shop"),
    MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_BANK("mypayment-verification-individual-bank"),
    /**
     * All five juristic form step names resolve to this one entry.
     */
    MYPAYMENT_VERIFICATION_FORM_JURISTIC(
        "mypayment-verification-juristic-owner",
        "mypayment-verification-juristic-stakeholders",
        "mypayment-verification-juristic-juristic-info",
        "mypayment-verification-juristic-shop",
        "mypayment-verification-juristic-bank"
    ),
    MYPAYMENT_VERIFICATION_OTP("mypayment-otp"),

    UNKNOWN("unknown");

    companion object {
        fun typeOf(routeName: String): AppRoute {
            // Exact, case-sensitive match against each entry's names in declaration order, so
            // "Coupon-list" returns UNKNOWN.
            return entries.firstOrNull { routeName in it.routeName } ?: UNKNOWN
        }
    }
}
