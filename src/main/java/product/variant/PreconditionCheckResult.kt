package product.variant

/** Whether the shop may change the pre-order option of its products, and if not, why. */
enum class PreconditionCheckResult {
    Eligible,
    IneligibleNoTrustedShopBadge,
    InvalidShippingMethod,
}
