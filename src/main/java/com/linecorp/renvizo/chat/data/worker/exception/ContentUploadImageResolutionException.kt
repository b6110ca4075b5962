package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Super class for any image resolution exceeded exceptions.
 */
open class ContentUploadImageResolutionException(message: String, cause: Throwable?) : Exception(message, cause)
