package com.linecorp.renvizo.core.model.data.error

/**
 * Codes that ErrorCode.findOrNull does not know are replaced with ErrorCode.Unknown's code.
 */
fun create(errorCode: String): CodedApiErrorException {
    return CodedApiErrorException(
        errorCode = ErrorCode.findOrNull(errorCode)?.code?.value ?: ErrorCode.Unknown.code.value,
    )
}

/** The factory under the name that its callers give it. */
object CodedApiErrorFactory {
    fun create(errorCode: String): CodedApiErrorException = com.linecorp.renvizo.core.model.data.error.create(errorCode)
}
