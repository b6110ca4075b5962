package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Super class for any file related exception.
 */
open class ContentUploadFileException(message: String, cause: Throwable?) : Exception(message, cause)
