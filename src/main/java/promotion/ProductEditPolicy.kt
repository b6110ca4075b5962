/*
 * Decides which promotion fields and product rows the editor may change, with promotion-wide flags
 * plus separate ProductRestriction sets for products already in the promotion and for ones being
 * added. The companion builds three presets lazily, once each, and forStatus hands back the same
 * shared instance on every call with a given status.
 */
package promotion

import com.linecorp.renvizo.core.model.promotions.PromotionStatus

class ProductEditPolicy(
    val allowEditingName: Boolean,
    val allowEditingTimeslot: Boolean,
    val allowEditingStartDate: Boolean,
    val allowApplyToAll: Boolean,
    val existingProduct: ProductRestriction,
    val newProduct: ProductRestriction,
) {

    data class ProductRestriction(
        val allowEditingQuota: Boolean = true,
        val allowEditingLimit: Boolean = true,
        val allowEditingPromotionPrice: Boolean = true,
        val allowDeletingProduct: Boolean = true,
    ) {
        /**
         * Sets all four flags to one value; the no-argument form instead leaves every flag at its
         * default of true.
         */
        constructor(allAllowed: Boolean) : this(allAllowed, allAllowed, allAllowed, allAllowed)
    }

    companion object {
        private val allEditable by lazy {
            val restriction = ProductRestriction()
            ProductEditPolicy(
                allowEditingName = true,
                allowEditingTimeslot = true,
                allowEditingStartDate = true,
                allowApplyToAll = true,
                existingProduct = restriction,
                newProduct = restriction,
            )
        }
        private val scheduledDefault by lazy {
            ProductEditPolicy(
                allowEditingName = false,
                allowEditingTimeslot = false,
                allowEditingStartDate = false,
                allowApplyToAll = false,
                existingProduct = ProductRestriction(allAllowed = false).copy(allowEditingQuota = true),
                newProduct = ProductRestriction(allAllowed = true),
            )
        }
        private val lockedDefault by lazy {
            val restriction = ProductRestriction(allAllowed = false)
            ProductEditPolicy(
                allowEditingName = false,
                allowEditingTimeslot = false,
                allowEditingStartDate = false,
                allowApplyToAll = false,
                existingProduct = restriction,
                newProduct = restriction,
            )
        }

        /**
         * Used as an expression without else, this when must cover every PromotionStatus, so a new
         * status fails to compile until mapped. Scheduled gets allEditable, Paused gets
         * scheduledDefault, and Active and Ended share lockedDefault.
         */
        fun forStatus(status: PromotionStatus): ProductEditPolicy = when (status) {
            PromotionStatus.Scheduled -> allEditable
            PromotionStatus.Active -> lockedDefault
            PromotionStatus.Paused -> scheduledDefault
            PromotionStatus.Ended -> lockedDefault
        }

        /** forStatus under the name the editor's form calls. */
        fun fromStatus(status: PromotionStatus): ProductEditPolicy = forStatus(status)
    }
}
