package com.linecorp.renvizo.core.model.data.error

/** The known error codes (ErrorCode), under the name the coupon save's field errors look them up by. */
typealias KnownError = ErrorCode
