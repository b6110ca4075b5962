package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import com.linecorp.renvizo.core.network.model.BaseResponse
import immutablecollections.toImmutableList
import kotlinx.serialization.Serializable
import quavotia.PayoutBank

@Serializable
data class GetPayoutBankResponse(
    override val data: List<Data>,
) : BaseResponse<List<GetPayoutBankResponse.Data>> {

    @Serializable
    data class Data(
        val id: String,
        val nameEn: String,
        val nameTh: String,
        val settlementOptions: List<PayoutInfo.SettlementOption>,
    ) {
        /**
         * Copies each field across one-to-one; settlementOptions becomes an immutable list to
         * match the domain type.
         */
        fun toDomainModel(): PayoutBank {
            return PayoutBank(
                id = id,
                nameEn = nameEn,
                nameTh = nameTh,
                settlementOptions = settlementOptions.toImmutableList()
            )
        }
    }
}
