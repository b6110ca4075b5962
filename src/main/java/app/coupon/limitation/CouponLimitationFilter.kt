/*
 * Narrows the full list of coupon limitation categories to those the given preference supports. A
 * category is removed only when its matching preference field is null, and a non-null field, even
 * an empty one, keeps it.
 */
package app.coupon.limitation

import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationCategory
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference

class CouponLimitationFilter {
    fun filterCategories(preference: CouponLimitationPreference): List<CouponLimitationCategory> {
        // The list starts from every enum value in declaration order, so the result keeps that
        // order. For example, if only products is null, the result is every category except
        // Product.
        val allowedLimitationCategories = CouponLimitationCategory.values().toMutableList()

        if (preference.paymentMethods == null) {
            allowedLimitationCategories.remove(CouponLimitationCategory.PaymentChannel)
        }

        if (preference.customerSegments == null) {
            allowedLimitationCategories.remove(CouponLimitationCategory.CustomerSegment)
        }

        if (preference.shippingMethods == null) {
            allowedLimitationCategories.remove(CouponLimitationCategory.ShippingMethod)
        }

        if (preference.products == null) {
            allowedLimitationCategories.remove(CouponLimitationCategory.Product)
        }

        if (preference.isFriendsWithOAOnly == null) {
            allowedLimitationCategories.remove(CouponLimitationCategory.LineOAFriend)
        }

        return allowedLimitationCategories
    }
}
