/*
 * A singleton submission failure whose error code is a parameterized DocumentFileSizeInvalid
 * error, with the maximum size as its argument.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import error.ParameterizedError
import kotlinx.collections.immutable.persistentListOf

data object MyPaymentDocumentFileSizeExceededException : MyPaymentFormSubmissionException() {

    /**
     * This is built once when the object initializes; for example, a maximum of 10 gives the
     * argument "10 MB".
     */
    private val error: ParameterizedError = ParameterizedError(
        error = ErrorCode.DocumentFileSizeInvalid,
        arguments = persistentListOf("${Document.maxFileSizeLazy.value} MB"),
    )

    override val errorCode: ParameterizedError
        get() = error
}
