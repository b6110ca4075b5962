/*
 * Holds a coupon's editable values as submitted for an update, with a null id when the coupon has
 * none. isUpdateEquivalent decides whether two forms carry the same update.
 */
package com.linecorp.renvizo.core.model.coupon

import com.linecorp.renvizo.core.model.Identifiable
import kotlinx.collections.immutable.ImmutableList
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

data class CouponUpdateForm(
        override val id: String?,
        val code: String,
        val quota: Int?,
        val visibleAtStorefront: Boolean,
        val layerType: Coupon.LayerType,
        val discountType: Coupon.Discount.Type,
        val discountAmount: Double?,
        val discountMaxAmount: Double?,
        val limitPerUser: Int?,
        val minimumSpendingCriteria: Money?,
        val timeStarted: ZonedDateTime?,
        val timeEnded: ZonedDateTime?,
        val termsAndConditions: String?,
        val applicableType: ApplicableOption.Type,
        val productIds: ImmutableList<Long>?,
        val shippingMethodIds: ImmutableList<Long>?
) : Identifiable<String?> {

    /**
     * Compares everything but the id; a zero discount amount and blank terms count as unset,
     * and id collections are compared regardless of order.
     */
    fun isUpdateEquivalent(other: Any?): Boolean {
        if (this === other) return true
        // A null other or any other class, subclasses included, is never equivalent.
        if (javaClass != other?.javaClass) return false

        other as CouponUpdateForm

        if (code != other.code) return false
        if (quota != other.quota) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (layerType != other.layerType) return false
        if (discountType != other.discountType) return false

        // A zero amount counts as unset, so 0.0 matches null, but 5.0 does not match null.
        val discountAmount = discountAmount?.takeIf { it != 0.0 }
        val otherDiscountAmount = other.discountAmount?.takeIf { it != 0.0 }

        if (discountAmount != otherDiscountAmount) return false

        // Unlike the amount, the maximum gets no zero rule, so 0.0 and null differ here.
        if (discountMaxAmount != other.discountMaxAmount) return false
        if (limitPerUser != other.limitPerUser) return false
        if (minimumSpendingCriteria != other.minimumSpendingCriteria) return false
        if (timeStarted != other.timeStarted) return false
        if (timeEnded != other.timeEnded) return false
        // Null, empty and whitespace-only terms all count as the same unset value.
        if (termsAndConditions?.takeIf { it.isNotBlank() } != other.termsAndConditions?.takeIf { it.isNotBlank() }) return false

        if (applicableType != other.applicableType) return false

        // Comparing as sets makes [1, 2] match [2, 1] and [1, 1] match [1], while null still
        // differs from an empty list.
        if (productIds?.toSet() != other.productIds?.toSet()) return false
        if (shippingMethodIds?.toSet() != other.shippingMethodIds?.toSet()) return false

        return true
    }
}
