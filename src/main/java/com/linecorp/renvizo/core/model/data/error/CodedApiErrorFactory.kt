package com.linecorp.renvizo.core.model.data.error

/**
 * Codes that ErrorCode.findOrNull does not know are replaced with ErrorCode.Unknown's code.
 */
fun create(errorCode: String): CodedApiErrorException {
    return CodedApiErrorException(
        errorCode = ErrorCode.findOrNull(errorCode)?.code?.value ?: ErrorCode.Unknown.code.value,
    )
}
