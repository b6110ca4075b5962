/*
 * Maps a shop's RegisterStatus to the mode that configures a form: CynoRexMode for the juristic
 * form and IndividualFormMode for the individual form. Each has a modeForStatus lookup that throws
 * IllegalStateException on statuses it does not handle. For approved individual shops the caller
 * must also name the section being updated, and IndividualUpdateSection turns that choice into an
 * update mode.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import mypayment2.RegisterStatus

sealed interface FormMode {

    enum class FormAction {
        Create,
        Update,
        Resubmit
    }

    enum class CynoRexMode : FormMode {
        Create,
        ResubmitAllSections,
        UpdateAllSections;

        companion object {

            /**
             * INITIAL_STATUS and UNVERIFIED both give Create, and the two resubmit statuses
             * collapse into ResubmitAllSections; any other status, for example RESUBMIT_DOPA,
             * throws.
             */
            fun modeForStatus(status: RegisterStatus): CynoRexMode = when (status) {
                RegisterStatus.INITIAL_STATUS,
                RegisterStatus.UNVERIFIED -> Create
                RegisterStatus.APPROVED -> UpdateAllSections
                RegisterStatus.RESUBMIT_DOCUMENT,
                RegisterStatus.RESUBMIT_UPDATE_DOCUMENT -> ResubmitAllSections
                else -> throw IllegalStateException("Invalid shop status ($status) for MyPayment Juristic form")
            }
        }
    }

    enum class IndividualFormMode : FormMode {
        Create,
        ResubmitDopa,
        ResubmitApprovedDopaUnverified,
        ResubmitInitialStatus,
        ResubmitShop,
        ResubmitBankAccount,
        UpdateMerchant,
        UpdatePayout,
        UpdateShop,
        ResubmitUpdateShop,
        ResubmitUpdatePayout;

        companion object {

            /**
             * Unlike the juristic lookup, INITIAL_STATUS maps to a resubmit mode rather than
             * Create, and two update-resubmit statuses share ResubmitUpdateShop; unlisted statuses
             * throw.
             */
            fun modeForStatus(
                status: RegisterStatus,
                intendedSectionToUpdate: IndividualUpdateSection?
            ): IndividualFormMode = when (status) {
                RegisterStatus.UNVERIFIED -> Create
                // The section is read only for APPROVED, where null makes requireNotNull throw
                // IllegalArgumentException; for every other status it is ignored and may be null.
                RegisterStatus.APPROVED -> when (requireNotNull(intendedSectionToUpdate) {
                    "APPROVED status requires specifying intendedSectionToUpdate param"
                }) {
                    IndividualUpdateSection.OwnerInfo -> UpdateMerchant
                    IndividualUpdateSection.ShopInfo -> UpdateShop
                    IndividualUpdateSection.PayoutInfo -> UpdatePayout
                }
                RegisterStatus.INITIAL_STATUS -> ResubmitInitialStatus
                RegisterStatus.RESUBMIT_DOPA -> ResubmitDopa
                RegisterStatus.APPROVED_DOPA_UNVERIFIED -> ResubmitApprovedDopaUnverified
                RegisterStatus.RESUBMIT_DOCUMENT -> ResubmitShop
                RegisterStatus.RESUBMIT_BANK_ACCOUNT -> ResubmitBankAccount
                RegisterStatus.RESUBMIT_UPDATE_DOCUMENT,
                RegisterStatus.RESUBMIT_UPDATE_SHOP_AND_DOCUMENT -> ResubmitUpdateShop
                RegisterStatus.RESUBMIT_UPDATE_PAYOUT -> ResubmitUpdatePayout
                else -> throw IllegalStateException("Invalid shop status ($status) for MyPayment Individual form")
            }
        }

        enum class IndividualUpdateSection {
            OwnerInfo,
            ShopInfo,
            PayoutInfo;

            /**
             * The lambda is called only for ShopInfo, so the other sections never evaluate it;
             * true gives ShopAndDocument and false gives Shop.
             */
            fun toUpdateMode(hasShopDocumentsBeenEdited: () -> Boolean): MyPaymentVerificationIndividualForm.UpdateMode =
                when (this) {
                    OwnerInfo -> MyPaymentVerificationIndividualForm.UpdateMode.Merchant
                    ShopInfo -> if (hasShopDocumentsBeenEdited())
                        MyPaymentVerificationIndividualForm.UpdateMode.ShopAndDocument
                    else MyPaymentVerificationIndividualForm.UpdateMode.Shop
                    PayoutInfo -> MyPaymentVerificationIndividualForm.UpdateMode.Payout
                }

        }
    }
}
