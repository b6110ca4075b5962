/*
 * Deserializes a response whose data is a list of template entries, and maps each entry to the
 * domain EvneRaTemplate with its options list turned into an immutable list.
 */
package com.linecorp.renvizo.core.network.model.evnera

import kotlinx.collections.immutable.toImmutableList
import com.linecorp.renvizo.core.model.evnera.EvneRaOptions
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import evnera.EvneRaTemplate

@Serializable
data class EvneRaTemplateResponse(
    override val data: List<Data>
) : BaseResponse<List<EvneRaTemplateResponse.Data>> {
    @Serializable
    data class Data(
        val id: String,
        val evneRaId: String,
        @SerialName("evneRaImageUrl")
        val imageUrl: String,
        val options: List<EvneRaOptions>
    ) {
        /**
         * Arguments are positional, so their order must follow the EvneRaTemplate constructor.
         */
        fun toDomainModel() = EvneRaTemplate(
            id, evneRaId, imageUrl, options.toImmutableList()
        )
    }
}
