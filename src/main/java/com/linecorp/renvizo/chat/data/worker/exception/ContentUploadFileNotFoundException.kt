package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Thrown when the file the user tried to upload no longer exists.
 */
open class ContentUploadFileNotFoundException(
    message: String = "The file you tried to upload is no longer available to upload.",
    cause: Throwable? = null
) : ContentUploadFileException(message, cause)
