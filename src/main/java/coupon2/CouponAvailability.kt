/*
 * Describes availability either as a plain yes-or-no flag or as a remaining quantity against a
 * total quantity.
 */
package coupon2

sealed interface CouponAvailability {
    data class Budget(
        val isAvailable: Boolean
    ) : CouponAvailability

    data class Specified(
        val remainingQuantity: Int,
        val totalQuantity: Int
    ) : CouponAvailability
}
