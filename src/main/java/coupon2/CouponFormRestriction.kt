/*
 * Maps a coupon's status to one of three shared preset restrictions: everything editable, a
 * partial set, or nothing editable. The presets are lazily built companion instances, so each call
 * to forStatus for the same status returns the same object rather than a new one. Callers read the
 * boolean flags to decide which form inputs to lock.
 */
package coupon2

import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * Represents the restriction on modifying coupon form depending on the coupon status
 *
 * If one of the fields in [CouponFormRestriction] is `false`,
 * the [CouponFormField] could not be edited even in the editing page
 */
data class CouponFormRestriction(
    val allowEditingCode: Boolean,
    val allowEditingTimeStarted: Boolean,
    val allowEditingTimeEnded: Boolean,
    val allowEditingStorefrontVisibility: Boolean,
    val allowEditingDiscount: Boolean,
    val allowEditingMinimumSpendPerOrder: Boolean,
    val allowEditingQuota: Boolean,
    val allowEditingLimitPerUser: Boolean,
    val allowEditingApplicableItemOption: Boolean,
    val allowEditingApplicableItems: Boolean,
    val allowEditingTermsAndConditions: Boolean
) {
    companion object {
        /**
         * Every flag is true; returned for Scheduled and Unknown.
         */
        private val fullyEditable by lazy {
            CouponFormRestriction(
                allowEditingCode = true,
                allowEditingTimeStarted = true,
                allowEditingTimeEnded = true,
                allowEditingStorefrontVisibility = true,
                allowEditingDiscount = true,
                allowEditingMinimumSpendPerOrder = true,
                allowEditingQuota = true,
                allowEditingLimitPerUser = true,
                allowEditingApplicableItemOption = true,
                allowEditingApplicableItems = true,
                allowEditingTermsAndConditions = true
            )
        }

        /**
         * Only end time, storefront visibility, quota and applicable items stay editable, while
         * the applicable-item option itself stays locked; returned for Paused.
         */
        private val partiallyEditable by lazy {
            CouponFormRestriction(
                allowEditingCode = false,
                allowEditingTimeStarted = false,
                allowEditingTimeEnded = true,
                allowEditingStorefrontVisibility = true,
                allowEditingDiscount = false,
                allowEditingMinimumSpendPerOrder = false,
                allowEditingQuota = true,
                allowEditingLimitPerUser = false,
                allowEditingApplicableItemOption = false,
                allowEditingApplicableItems = true,
                allowEditingTermsAndConditions = false
            )
        }

        /**
         * Every flag is false; returned for both Active and Ended, so an active coupon is locked
         * more tightly than a paused one.
         */
        private val readOnly by lazy {
            CouponFormRestriction(
                allowEditingCode = false,
                allowEditingTimeStarted = false,
                allowEditingTimeEnded = false,
                allowEditingStorefrontVisibility = false,
                allowEditingDiscount = false,
                allowEditingMinimumSpendPerOrder = false,
                allowEditingQuota = false,
                allowEditingLimitPerUser = false,
                allowEditingApplicableItemOption = false,
                allowEditingApplicableItems = false,
                allowEditingTermsAndConditions = false
            )
        }

        /**
         * Get the restriction based on coupon status
         */
        fun forStatus(status: CouponStatus) = when (status) {
            // With no else branch, this when compiles only while these five cases cover every
            // CouponStatus, so adding a status means mapping it here.
            CouponStatus.Scheduled -> fullyEditable
            CouponStatus.Active -> readOnly
            CouponStatus.Paused -> partiallyEditable
            CouponStatus.Ended -> readOnly
            // Unknown falls back to the fully editable preset rather than the read-only one.
            CouponStatus.Unknown -> fullyEditable
        }
    }
}
