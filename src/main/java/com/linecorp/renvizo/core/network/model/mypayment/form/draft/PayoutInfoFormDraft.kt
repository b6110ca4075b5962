/*
 * Holds a serializable draft of payout bank details and turns it into the PayoutInfo form model,
 * with each nested DocumentFormDraft converted by its own toFormModel.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import kotlinx.serialization.Serializable

@Serializable
data class PayoutInfoFormDraft(
    val accountName: String,
    val accountNo: String,
    val bankId: String,
    val bookBankDocument: DocumentFormDraft,
    val nameChangeDocument: DocumentFormDraft?,
    val settlementOption: PayoutInfo.SettlementOption,
) {
    /**
     * Copies fields one to one; a null nameChangeDocument stays null, while bookBankDocument is
     * always converted.
     */
    fun toFormModel() = PayoutInfo(
        accountName = accountName,
        accountNo = accountNo,
        bankId = bankId,
        bookBankDocument = bookBankDocument.toFormModel(),
        nameChangeDocument = nameChangeDocument?.toFormModel(),
        settlementOption = settlementOption,
    )

    companion object {
        // Built once on first access; nameChangeDocument is DocumentFormDraft.Empty rather than
        // null, so toFormModel on Empty yields a converted document there instead of null.
        val Empty by lazy {
            PayoutInfoFormDraft(
                accountName = "",
                accountNo = "",
                bankId = "",
                bookBankDocument = DocumentFormDraft.Empty,
                nameChangeDocument = DocumentFormDraft.Empty,
                settlementOption = PayoutInfo.SettlementOption.Unknown,
            )
        }
    }
}
