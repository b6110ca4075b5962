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

/** The eligibility under the name that the gifting wizard's view model gives it. */
typealias EligibilityStatus = GiftOptionEligibility

/** The same under the name that the gifting wizard's precondition effect gives it. */
typealias GiftEligibility = GiftOptionEligibility

/** The changed attribute under the name that the gifting wizard's view model gives it. */
typealias TargetAttribute = GiftTargetAttribute

/** A gift settings update's result, whose products all took the change when it is eligible. */
typealias EligibilityCheck = BulkUpdateResult
