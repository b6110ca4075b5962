package com.linecorp.renvizo.core.model.data.error

/** An error that falls back to another one for its message: the error codes, each with its fallbackError. */
typealias ChainedError = ErrorCode
