/*
 * Builds blank payout drafts and, being a no-argument function, can be passed directly to lazy as
 * an initializer.
 */
package com.linecorp.renvizo.core.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

internal object EmptyFactory : () -> PayoutInfoFormDraft {
    /**
     * Each call returns a new draft, and nameChangeDocument gets an empty document here rather
     * than null.
     */
    override fun invoke(): PayoutInfoFormDraft {
        return PayoutInfoFormDraft(
            accountName = "",
            accountNo = "",
            bankId = "",
            bookBankDocument = DocumentFormDraft.empty(),
            nameChangeDocument = DocumentFormDraft.empty(),
            settlementOption = PayoutInfo.SettlementOption.Unknown
        )
    }

}
