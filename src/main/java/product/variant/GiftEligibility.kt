package product.variant

/** Whether the gift settings of the selected products may be changed, and the first reason why not. */
enum class GiftOptionEligibility {
    Eligible,
    IneligibleUnknownError,
    IneligiblePendingMyPayment,
    IneligibleInactiveMyPayment,
    IneligibleNoNonCashOnDeliveryShipment,
    IneligibleInvalidGiftOption,
}

/** What a gift settings change sets on the products: their gift group or their gift option. */
enum class GiftTargetAttribute { GiftGroup, GiftOption }
