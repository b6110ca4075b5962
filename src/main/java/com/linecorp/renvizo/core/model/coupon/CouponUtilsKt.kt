package com.linecorp.renvizo.core.model.coupon

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

/**
 * Null whenever the coupon does not implement ApplicableOptionProvider.
 */
val Coupon.applicableOptions: ApplicableOption<ApplicableOption.Item<*>>?
    get() {
        return (this as? ApplicableOptionProvider<*>)?.applicableOption
    }

val Coupon.availableActionsForBottomSheet: ImmutableSet<CouponAction>
    get() = CouponAction.actionsFor(code, status, isSubsidized).toImmutableSet()

val Coupon.availableActionsForDetailScreen: ImmutableSet<CouponAction>
    get() = CouponAction.actionsForExcluding(code, status, isSubsidized).toImmutableSet()

/**
 * Derived again on every access; nothing is stored.
 */
val Coupon.discountTarget: Coupon.DiscountTarget
    get() {
        return Coupon.DiscountTarget.fromCoupon(this)
    }

/**
 * Counts only items whose isAvailable is true; an empty collection gives 0.
 */
val Collection<ApplicableOption.Item<*>>.totalItemsShouldBeRemoved: Int
    get() {
        return this.count { it.isAvailable() }
    }

/** totalItemsShouldBeRemoved under the name ApplicableOption.Specific counts it by. */
fun Collection<ApplicableOption.Item<*>>.countItemsToBeRemoved(): Int = totalItemsShouldBeRemoved

/** The placeholder start and end of a coupon not yet given times. */
val Coupon.Companion.defaultTime get() = Coupon.epochDateTime

val Coupon.isVisibleAtStorefront: Boolean get() = visibleAtStorefront

/** The actions and the discount target in the getter form that the detail's mappers call. */
@JvmName("availableActionsForBottomSheetOf")
fun Coupon.getAvailableActionsForBottomSheet(): ImmutableSet<CouponAction> = availableActionsForBottomSheet
/** The same in the static form that the detail's options sheet calls. */
@JvmName("availableActionsForBottomSheetIn")
fun getAvailableActionsForBottomSheet(coupon: Coupon): ImmutableSet<CouponAction> = coupon.availableActionsForBottomSheet
@JvmName("discountTargetOf")
fun Coupon.getDiscountTarget(): Coupon.DiscountTarget = discountTarget

/** The items the coupon applies to: all, some (its products or shipping methods) or unknown. */
fun Coupon.getApplicableOption(): ApplicableOption<*> = (this as ApplicableOptionProvider<*>).applicableOption
