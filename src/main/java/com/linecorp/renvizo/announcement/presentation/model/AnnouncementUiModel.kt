/*
 * Plain holder of an announcement's id, name, image URL and link URL.
 */
package com.linecorp.renvizo.announcement.presentation.model

data class AnnouncementUiModel(
    val id: String,
    val name: String,

    val imageUrl: String,
    val linkUrl: String

)
