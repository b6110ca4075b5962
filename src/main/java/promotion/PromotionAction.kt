/*
 * Lists the operations on a promotion and maps each status to two independent sets: the actions
 * allowed and the actions shown. The sets differ for some statuses, so being shown does not imply
 * being allowed.
 */
package promotion

import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.model.promotions.PromotionStatus.Active
import com.linecorp.renvizo.core.model.promotions.PromotionStatus.Ended
import com.linecorp.renvizo.core.model.promotions.PromotionStatus.Paused
import com.linecorp.renvizo.core.model.promotions.PromotionStatus.Scheduled

enum class PromotionAction {
    Resume,
    Pause,
    EditInfo,
    AddProducts,
    RemoveProducts,
    EditDiscount,
    Duplicate,
    Delete;

    /**
     * This is true only for the four content edits; Resume, Pause, Duplicate and Delete reach else
     * and give false.
     */
    fun isEditable(): Boolean {
        return when(this) {
            EditInfo -> true
            AddProducts -> true
            RemoveProducts -> true
            EditDiscount -> true
            else -> false
        }
    }

    companion object {
        private val allActionsLazy = lazy {
            listOf(
                Resume,
                Pause,
                EditInfo,
                AddProducts,
                EditDiscount,
                Duplicate,
                Delete
            )
        }
        val allActions get() = allActionsLazy.value

        /**
         * The when covers every status plus null with no else, so adding a status constant
         * requires a branch here. For example, Active yields Pause, Duplicate, AddProducts and
         * EditDiscount: the promotion can gain products but cannot take EditInfo or Delete.
         */
        fun allowedActionsFor(status: PromotionStatus?): Set<PromotionAction> {
            return when(status) {
                Scheduled -> setOf(
                    EditInfo,
                    AddProducts,
                    RemoveProducts,
                    EditDiscount,
                    Duplicate,
                    Delete
                )
                Active -> setOf(
                    Pause,
                    Duplicate,
                    AddProducts,
                    EditDiscount
                )
                Paused -> setOf(
                    Resume,
                    AddProducts,
                    EditDiscount,
                    Duplicate,
                    Delete
                )
                Ended -> setOf(
                    Duplicate,
                    Delete
                )
                // A missing status allows no action.
                null -> emptySet()
            }
        }

        /**
         * These sets match allowedActionsFor for Scheduled and Ended. Active shows EditInfo, which
         * it does not allow, and hides Duplicate, AddProducts and EditDiscount. Paused hides
         * Duplicate.
         */
        fun visibleActionsFor(status: PromotionStatus?): Set<PromotionAction> {
            return when(status) {
                Scheduled -> setOf(
                    EditInfo,
                    AddProducts,
                    RemoveProducts,
                    EditDiscount,
                    Duplicate,
                    Delete
                )
                Active -> setOf(
                    Pause,
                    EditInfo
                )
                Paused -> setOf(
                    Resume,
                    AddProducts,
                    EditDiscount,
                    Delete
                )
                Ended -> setOf(
                    Duplicate,
                    Delete
                )
                null -> emptySet()
            }
        }
    }
}
