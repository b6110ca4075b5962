/*
 * Holds a raw error code string as an exception. Its message comes from describeErrorCode, and
 * resolveErrorType maps the code back through ErrorCode.resolve.
 */
package com.linecorp.renvizo.core.model.data.error

import util.describeErrorCode

class CodedApiErrorException internal constructor(
    val errorCode: String,
) : Exception("Error code = ${describeErrorCode(errorCode)}") {

    constructor(errorCode: error.ErrorCode, cause: Throwable? = null) : this(errorCode.value) {
        cause?.let(::initCause)
    }

    fun resolveErrorType(): ErrorCode = ErrorCode.resolve(errorCode)
}
