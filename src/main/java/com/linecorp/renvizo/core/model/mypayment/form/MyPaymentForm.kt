/*
 * Bundles a form mode with field restrictions, an optional banner and optional errors for the
 * individual or juristic form. The FormFactory companion works in two steps: a RegisterStatus goes
 * through FormMode's modeForStatus lookups to a mode, and the mode then picks a preset restriction
 * and banner. Callers that already know the mode can skip the first step.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.FormMode.IndividualFormMode
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.IndividualFormMode.IndividualUpdateSection
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.CynoRexMode
import mypayment2.RegisterStatus

sealed interface MyPaymentForm {

    val mode: FormMode
    /**
     * True for either form type's Create mode; every resubmit and update mode gives false.
     */
    val isCreate: Boolean
        get() = mode == IndividualFormMode.Create || mode == CynoRexMode.Create
    val bannerMessage: FormBannerMessage?
    val restriction: MyPaymentFormRestriction

    /**
     * Errors default to null and no factory method sets them; note this type takes FormErrors
     * while Juristic takes MyPaymentFormErrors.
     */
    data class Individual(
        override val mode: IndividualFormMode,
        override val restriction: MyPaymentFormRestriction.IndividualForm,
        override val bannerMessage: FormBannerMessage? = null,
        val errors: FormErrors? = null
    ): MyPaymentForm

    data class Juristic(
        override val mode: CynoRexMode,
        override val restriction: MyPaymentFormRestriction.CynoRex,
        override val bannerMessage: FormBannerMessage? = null,
        val errors: MyPaymentFormErrors? = null
    ): MyPaymentForm

    companion object FormFactory {

        /**
         * Propagates the lookup's exceptions: IllegalStateException for unhandled statuses,
         * IllegalArgumentException for APPROVED without a section. Example: RESUBMIT_BANK_ACCOUNT
         * gives ResubmitBankAccount, restricted to payoutDocuments with the ResubmitBankAccount
         * banner.
         */
        fun individualFormForStatus(status: RegisterStatus, intendedSectionToUpdate: IndividualUpdateSection?) =
            individualFormFor(IndividualFormMode.modeForStatus(status, intendedSectionToUpdate))

        fun cynoRexForStatus(status: RegisterStatus) =
            cynoRexFor(CynoRexMode.modeForStatus(status))

        /**
         * An exhaustive when over the enum, so adding a mode breaks compilation until it gets a
         * branch here. Create and the three Update modes get no banner; each resubmit mode gets
         * one.
         */
        fun individualFormFor(mode: IndividualFormMode): Individual = when (mode) {
            IndividualFormMode.Create -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.shopInfo
            )
            IndividualFormMode.ResubmitDopa -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.defaultForm,
                bannerMessage = FormBannerMessage.ResubmitDopa
            )
            IndividualFormMode.ResubmitApprovedDopaUnverified -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.payoutInfo,
                bannerMessage = FormBannerMessage.ResubmitApprovedDopaUnverified
            )
            IndividualFormMode.ResubmitInitialStatus -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.blankForm,
                bannerMessage = FormBannerMessage.ResubmitInitialStatus
            )
            IndividualFormMode.ResubmitShop -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.resubmitShop,
                bannerMessage = FormBannerMessage.ResubmitShopIndividual
            )
            IndividualFormMode.ResubmitBankAccount -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.payoutDocuments,
                bannerMessage = FormBannerMessage.ResubmitBankAccount
            )
            IndividualFormMode.UpdateMerchant -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.updateMerchant
            )
            IndividualFormMode.UpdatePayout -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.updatePayout
            )
            IndividualFormMode.UpdateShop -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.updateShop
            )
            IndividualFormMode.ResubmitUpdateShop -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.resubmitUpdateShop,
                bannerMessage = FormBannerMessage.ResubmitShopIndividual
            )
            IndividualFormMode.ResubmitUpdatePayout -> Individual(
                mode = mode,
                restriction = MyPaymentFormRestriction.IndividualForm.resubmitUpdatePayout,
                bannerMessage = FormBannerMessage.ResubmitBankAccount
            )
        }

        /**
         * Same pattern for the juristic form: of its three modes, only ResubmitAllSections shows a
         * banner.
         */
        fun cynoRexFor(mode: CynoRexMode): Juristic = when (mode) {
            CynoRexMode.Create -> Juristic(
                mode = mode,
                restriction = MyPaymentFormRestriction.CynoRex.shopInfo
            )
            CynoRexMode.ResubmitAllSections -> Juristic(
                mode = mode,
                restriction = MyPaymentFormRestriction.CynoRex.payoutInfo,
                bannerMessage = FormBannerMessage.ResubmitShopJuristic
            )
            CynoRexMode.UpdateAllSections -> Juristic(
                mode = mode,
                restriction = MyPaymentFormRestriction.CynoRex.payoutDocuments
            )
        }
    }

    /**
     * Several modes share one value, for example ResubmitShop and ResubmitUpdateShop both use
     * ResubmitShopIndividual, and ResubmitUpdatePayout reuses ResubmitBankAccount, so a banner
     * alone does not identify the mode.
     */
    enum class FormBannerMessage {
        ResubmitInitialStatus,
        ResubmitDopa,
        ResubmitApprovedDopaUnverified,
        ResubmitShopIndividual,
        ResubmitShopJuristic,
        ResubmitBankAccount
    }

}
