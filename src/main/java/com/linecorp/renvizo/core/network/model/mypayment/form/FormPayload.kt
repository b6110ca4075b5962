package com.linecorp.renvizo.core.network.model.mypayment.form

/** A MyPayment form body (individual or juristic): the shop, the payout and the submitting phone number. */
sealed interface FormPayload {
    val payoutInfo: PayoutInfoPayload
    val shopInfo: ShopInfoPayload
    val phoneNumber: String?
}
