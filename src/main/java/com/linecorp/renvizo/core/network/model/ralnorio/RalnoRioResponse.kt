/*
 * Models a serialized response whose data holds a versioned record with English and Thai text and
 * optional creation and update moments.
 */
package com.linecorp.renvizo.core.network.model.ralnorio

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import app.serialization.NullableISOZonedDateTimeSerializer
import time.Moment

/**
 * The data property fulfils BaseResponse's data member, typed here as the nested Data.
 */
@Serializable
data class RalnoRioResponse(
    override val data: Data
) : BaseResponse<RalnoRioResponse.Data> {

    /**
     * JsonNames lets each text and time field decode from a snake_case or camelCase key, and the
     * nullable ISO zoned-date-time serializer allows either timestamp to be null.
     */
    @Serializable
    data class Data(
        val id: String,
        val type: String,
        val version: String,
        @JsonNames("text_en", "textEn")
        val textEn: String,
        @JsonNames("text_th", "textTh")
        val textTh: String,
        @Serializable(with = NullableISOZonedDateTimeSerializer::class)
        @JsonNames("created_at", "createdAt")
        val timeCreated: Moment?,
        @Serializable(with = NullableISOZonedDateTimeSerializer::class)
        @JsonNames("updated_at", "updatedAt")
        val timeUpdated: Moment?
    )
}
