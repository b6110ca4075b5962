/*
 * Names each input of the coupon form as a singleton object, and offers all of them together as
 * one ordered list.
 */
package coupon2

sealed class CouponFormField {
    data object Code : CouponFormField()

    data object TimeStarted : CouponFormField()

    data object TimeEnded : CouponFormField()

    data object VisibleAtStorefront : CouponFormField()

    data object DiscountType : CouponFormField()

    data object DiscountFixedAmount : CouponFormField()

    data object DiscountPercentageOff : CouponFormField()

    data object DiscountPercentageMaxAmount : CouponFormField()

    data object MinimumSpendPerOrderEnabled : CouponFormField()

    data object MinimumSpendPerOrderCriteria : CouponFormField()

    data object Quota : CouponFormField()

    data object LimitPerUser : CouponFormField()

    data object ApplicableType : CouponFormField()

    data object ApplicableItems : CouponFormField()

    data object TermsAndConditions : CouponFormField()

    companion object {
        /**
         * Holds each of the fifteen field objects exactly once, in declaration order, so any new
         * field object must also be added here to appear in the list. The list is built on first
         * access and then reused, and default lazy is synchronized, so concurrent first reads
         * still get a single list.
         */
        val all by lazy {
            listOf(
                Code,
                TimeStarted,
                TimeEnded,
                VisibleAtStorefront,
                DiscountType,
                DiscountFixedAmount,
                DiscountPercentageOff,
                DiscountPercentageMaxAmount,
                MinimumSpendPerOrderEnabled,
                MinimumSpendPerOrderCriteria,
                Quota,
                LimitPerUser,
                ApplicableType,
                ApplicableItems,
                TermsAndConditions
            )
        }
    }
}
