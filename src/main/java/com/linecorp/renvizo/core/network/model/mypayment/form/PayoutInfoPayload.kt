/*
 * Holds payout account data as a serializable payload and maps it to PayoutInfo, converting both
 * document payloads; a missing name change document stays null.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import kotlinx.serialization.Serializable

@Serializable
data class PayoutInfoPayload(
    val accountName: String,
    val accountNo: String,
    val bankId: String,
    val bookBankDocument: DocumentPayload,
    val nameChangeDocument: DocumentPayload?,
    val settlementOption: PayoutInfo.SettlementOption,
) {

    fun toDomainModel(): PayoutInfo {
        // Arguments are positional and follow PayoutInfo's order, not this class's field order.
        return PayoutInfo(
            bankId,
            accountNo,
            accountName,
            settlementOption,
            bookBankDocument.toDomainModel(),
            nameChangeDocument?.toDomainModel()
        )
    }
}
