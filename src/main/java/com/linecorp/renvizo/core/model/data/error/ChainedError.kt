package com.linecorp.renvizo.core.model.data.error

import error.Error

/** An error whose message, when it has none of its own, is that of its fallback error. */
interface ChainedError : Error {
    val fallbackError: Error?
}
