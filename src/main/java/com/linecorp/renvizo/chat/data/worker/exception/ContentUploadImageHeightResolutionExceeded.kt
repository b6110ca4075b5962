package com.linecorp.renvizo.chat.data.worker.exception

/**
 * Thrown when the image's [actualHeightPx] exceeds [expectedMaxHeightPx].
 */
class ContentUploadImageHeightResolutionExceeded(
    /**
     * Expected maximum height resolution in px.
     */
    private val expectedMaxHeightPx: Int,
    /**
     * Actual height resolution in px.
     */
    private val actualHeightPx: Int,
    message: String
) : ContentUploadImageResolutionException(message, null)
