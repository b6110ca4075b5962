package coupon.editor

import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * Which of the coupon's fields the editor lets the seller change: every field of a new or copied coupon and of a saved
 * one that has not started; of a saved coupon that has started, only its quota, end, terms and display status.
 * The editor's sections read it under three names (`validator`, `editability`, `permission`).
 */
class CouponEditRules(private val state: GalvoLixState) {
    private val started: Boolean
        get() = state.mode == GalvoLixState.EditingMode.Edit && state.coupon.status != CouponStatus.Scheduled

    val canEdit: Boolean get() = !started
    val canEditDiscountAmount: Boolean get() = !started
    val canEditCondition: Boolean get() = !started
    val canEditQuota: Boolean get() = true
    val canEditLimitPerUser: Boolean get() = !started
    val canEditDisplayStatus: Boolean get() = true
    fun isStartEnabled(): Boolean = !started
    fun isEndEnabled(): Boolean = true
    fun canEditTerms(): Boolean = true
    fun canEditApplicableItems(): Boolean = !started
}
