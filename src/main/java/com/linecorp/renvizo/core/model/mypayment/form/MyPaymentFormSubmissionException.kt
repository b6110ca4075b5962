/*
 * This is the sealed base for submission failures that expose an optional error code. message is
 * that code's message when the code is an ErrorCode, and null otherwise. The companion maps a
 * server ErrorCode back to a matching singleton.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error

/**
 * MyPaymentにリクエストを送信した際にサーバー側からバリデーションエラーとしてレスポンスされたものを返すときのベースクラス。
 */
sealed class MyPaymentFormSubmissionException : MyPaymentException() {
    abstract val errorCode: Error?
    override val message: String?
        get() = (errorCode as? ErrorCode)?.message

    companion object {
        /** findByCode under the name the submission mapping calls. */
        fun from(code: ErrorCode) = findByCode(code)

        /**
         * This returns the first listed singleton whose errorCode equals code, or null when none
         * match. The list is rebuilt on each call.
         */
        fun findByCode(code: ErrorCode): MyPaymentFormSubmissionException? =
            listOf(
                MyPaymentSameMerchantInfoConflictException,
                MyPaymentMerchantInfoAlreadyInUsedException,
                MyPaymentShopCurrentlyInReviewException,
                MyPaymentSubmissionRequestNotApproveException,
            ).find { it.errorCode == code }
    }
}
