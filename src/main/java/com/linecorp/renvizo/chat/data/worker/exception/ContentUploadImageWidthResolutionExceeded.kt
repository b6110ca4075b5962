package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Thrown when the image's [actualWidthPx] exceeds [expectedMaxWidthPx].
 */
class ContentUploadImageWidthResolutionExceeded(
    /**
     * Expected maximum width resolution in px.
     */
    private val expectedMaxWidthPx: Int,
    /**
     * Actual width resolution in px.
     */
    private val actualWidthPx: Int,
    message: String
) : ContentUploadImageResolutionException(message, null)
