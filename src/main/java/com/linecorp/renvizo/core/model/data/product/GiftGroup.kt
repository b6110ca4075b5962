/*
 * Holds one gift group decoded from serialized data, with Thai and English names.
 */
package com.linecorp.renvizo.core.model.data.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two descriptions accept null values.
 */
@Serializable
data class GiftGroup(
    val id: Long,
    val code: String,
    @SerialName("name_th")
    val nameTh: String,
    @SerialName("description_th")
    val descriptionTh: String?,
    @SerialName("name_en")
    val nameEn: String,
    @SerialName("description_en")
    val descriptionEn: String?,
    val position: Int,
)
