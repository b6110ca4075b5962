package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Super class for any exceptions related to network operation failure.
 */
open class ContentUploadNetworkException(message: String, cause: Throwable? = null) : Exception(message, cause)
