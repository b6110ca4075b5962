/*
 * Decides which actions a coupon offers from its status, subsidised flag and code. actionsFor
 * picks a base set for each status and gives subsidised coupons no actions at all, while
 * actionsForExcluding picks its own base set for each status. Both treat a missing or blank code
 * as dynamic and pass their set through filterActions, which drops entries found in the private
 * exclusion sets.
 */
package com.linecorp.renvizo.core.model.coupon

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet

enum class CouponAction {
    Resume, Pause, Preview, Edit, CopyCode, CopyLink, Duplicate, Delete;

    companion object {
        /**
         * Actions withheld from subsidised coupons; built on first use and read only by
         * filterActions.
         */
        private val subsidisedExcluded by lazy { persistentSetOf<CouponAction>() }
        private val dynamicExcluded by lazy { persistentSetOf<CouponAction>() }

        /**
         * Each exclusion applies only when its flag is set, so with both flags false the input
         * comes back unchanged as a persistent set.
         */
        private fun filterActions(
            actions: Collection<CouponAction>,
            isSubsidized: Boolean,
            isDynamic: Boolean
        ): Set<CouponAction> = actions
            .let { if (isSubsidized) it.filter { action -> action !in subsidisedExcluded } else it }
            .let { if (isDynamic) it.filter { action -> action !in dynamicExcluded } else it }
            .toPersistentSet()

        fun actionsFor(
            couponCode: String?,
            status: CouponStatus?,
            isSubsidized: Boolean
        ): Set<CouponAction> = run {
            // A null, empty or whitespace-only code counts as dynamic, so the dynamic exclusions
            // apply.
            val isDynamic = (couponCode ?: "").isBlank()

            // Subsidised coupons stop here with no actions, which is why filterActions is later
            // called with isSubsidized false.
            if (isSubsidized) return emptySet()

            val byStatus = when (status) {
                // A missing status offers no actions, the same as Unknown.
                null -> emptySet()
                CouponStatus.Scheduled -> setOf(
                    Preview,
                    Edit,
                    CopyCode,
                    Duplicate,
                    Delete
                )

                // Example: an Active, non-subsidised coupon with code "SAVE10" is not dynamic, so
                // it keeps exactly these five actions.
                CouponStatus.Active -> setOf(
                    Pause,
                    Preview,
                    Edit,
                    CopyLink,
                    Duplicate
                )

                CouponStatus.Paused -> setOf(
                    Resume,
                    Preview,
                    Edit,
                    Duplicate,
                    Delete
                )

                CouponStatus.Ended -> setOf(
                    Duplicate,
                    Delete
                )

                CouponStatus.Unknown -> emptySet()
            }

            return filterActions(
                actions = byStatus,
                isSubsidized = false,
                isDynamic = isDynamic
            )
        }

        fun actionsForExcluding(
            couponCode: String?,
            status: CouponStatus?,
            isSubsidized: Boolean
        ): Set<CouponAction> = run {
            val isDynamic = (couponCode ?: "").isBlank()

            // Unlike actionsFor, subsidised coupons are not cut off early; the flag is passed on
            // to filterActions instead.
            val byStatus: PersistentSet<CouponAction> = when (status) {
                null -> persistentSetOf()
                CouponStatus.Scheduled -> persistentSetOf()

                CouponStatus.Active -> {
                    if (isSubsidized) {
                        persistentSetOf()
                    } else {
                        persistentSetOf()
                    }
                }

                CouponStatus.Paused -> persistentSetOf()

                CouponStatus.Ended -> persistentSetOf()

                CouponStatus.Unknown -> persistentSetOf()
            }

            return filterActions(
                actions = byStatus,
                isSubsidized = isSubsidized,
                isDynamic = isDynamic
            )
        }
    }
}
