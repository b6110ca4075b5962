package com.linecorp.oaplus.core.model.mypayment.form

/** The payout fields as the payout editor names their errors (`MyPaymentForm::bankCode`, ...). */
class MyPaymentForm(val bankCode: String?, val accountId: String, val ownerName: String)
