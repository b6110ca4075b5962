/*
 * Holds a payout form's serializable draft state and converts it into the PayoutInfo model.
 */
package com.linecorp.renvizo.core.model.mypayment.form.draft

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
     * Passes the text fields and settlement option through unchanged and converts each document
     * with its own toMyPaymentForm; a null nameChangeDocument stays null.
     */
    fun toMyPaymentForm(): PayoutInfo {
        return PayoutInfo(
            bankId = bankId,
            accountNo = accountNo,
            accountName = accountName,
            settlementOption = settlementOption,
            bookBankDocument = bookBankDocument.toMyPaymentForm(),
            nameChangeDocument = nameChangeDocument?.toMyPaymentForm()
        )
    }

    companion object {
        /**
         * EmptyFactory runs once, on first access, and the result is reused after that.
         */
        private val Empty: PayoutInfoFormDraft by lazy(EmptyFactory)
    }
}
