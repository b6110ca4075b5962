/*
 * Holds an announcement with non-null fields for the domain layer and maps it field for field onto
 * the presentation model.
 */
package com.linecorp.renvizo.announcement.domain.model

import com.linecorp.renvizo.announcement.presentation.model.AnnouncementUiModel

data class AnnouncementDomainModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val linkUrl: String
)

fun AnnouncementDomainModel.toUiModel(): AnnouncementUiModel {
    return AnnouncementUiModel(
        id = id,
        name = name,
        imageUrl = imageUrl,
        linkUrl = linkUrl
    )
}
