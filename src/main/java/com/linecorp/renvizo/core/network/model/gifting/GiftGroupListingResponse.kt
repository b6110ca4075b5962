/*
 * Describes the serialized shape of a gift group list response and turns each entry into the
 * GiftGroup domain model.
 */
package com.linecorp.renvizo.core.network.model.gifting

import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftGroupListingResponse(override val data: List<Data>) :
    BaseResponse<List<GiftGroupListingResponse.Data>> {

    /**
     * Thai and English fields are read from snake_case keys, and only the two descriptions accept
     * null.
     */
    @Serializable
    data class Data(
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
    ) {

        /**
         * Copies every field one to one, so the domain model keeps the server's position value and
         * nullable descriptions unchanged.
         */
        fun toDomainModel() = GiftGroup(
            id = id,
            code = code,
            nameTh = nameTh,
            descriptionTh = descriptionTh,
            nameEn = nameEn,
            descriptionEn = descriptionEn,
            position = position,
        )
    }
}
