/*
 * A singleton submission failure that always reports DocumentFileTypeInvalid, with that code's
 * message as its message.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

data object MyPaymentIllegalDocumentFileTypeException : MyPaymentFormSubmissionException() {
    override val errorCode: ErrorCode
        get() = ERROR_CODE

    private val ERROR_CODE: ErrorCode = ErrorCode.DocumentFileTypeInvalid
}
