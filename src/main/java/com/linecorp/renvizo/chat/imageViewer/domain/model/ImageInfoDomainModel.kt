/*
 * Carries an image's file name and content type, and both may be null.
 */
package com.linecorp.renvizo.chat.imageViewer.domain.model

data class ImageInfoDomainModel(
    val fileName: String? = null,
    val contentType: String? = null
)
