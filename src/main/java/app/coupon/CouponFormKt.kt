/*
 * Converts a coupon update form into the network request object for that coupon, copying each
 * field as it is, with the id supplied separately.
 */
package app.coupon

import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.core.network.model.coupon.CouponFormRequestData

/**
 * The id comes from the caller, not the form; minimumSpendingCriteria becomes null if the criteria
 * or its amount is null, otherwise its amount as a Double.
 */
internal fun CouponUpdateForm.toCouponFormRequestData(id: String): CouponFormRequestData =
    CouponFormRequestData(
        id = id,
        applicableType = applicableType,
        code = code,
        quota = quota,
        discountType = discountType,
        discountAmount = discountAmount,
        discountMaxAmount = discountMaxAmount,
        visibleAtStorefront = visibleAtStorefront,
        layerType = layerType,
        limitPerUser = limitPerUser,
        minimumSpendingCriteria =
            minimumSpendingCriteria?.amount?.toDouble(),
        timeStarted = timeStarted,
        timeEnded = timeEnded,
        termsAndConditions = termsAndConditions,
        productIds = productIds,
        shippingMethodIds = shippingMethodIds,
    )
