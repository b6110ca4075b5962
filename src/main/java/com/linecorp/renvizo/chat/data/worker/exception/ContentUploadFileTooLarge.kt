package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Thrown when the file's byte size exceeds the allowed maximum.
 */
class ContentUploadFileTooLarge(
    /**
     * Expected maximum byte size.
     */
    private val expectedMaxByteSize: Long,
    /**
     * Actual byte size.
     */
    private val actualByteSize: Long,
    message: String
) : ContentUploadFileException(message, null)
