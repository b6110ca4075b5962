/*
 * A singleton submission failure whose error code is always null, so its message is null.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

data object MyPaymentFormUnauthorizedUpdateException : MyPaymentFormSubmissionException() {
    override val errorCode: ErrorCode?
        get() = ERROR_CODE

    private val ERROR_CODE: ErrorCode? = null
}
