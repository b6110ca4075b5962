/*
 * A singleton submission failure with a null error code, so its inherited message is null too.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

/**
 * MyPayment方にリクエストを送って既存のフォームの情報を取得するのを失敗した場合の例外。
 */
data object MyPaymentFormRetrievalException : MyPaymentFormSubmissionException() {
    override val errorCode: ErrorCode?
        get() = ERROR_CODE

    private val ERROR_CODE: ErrorCode? = null
}
