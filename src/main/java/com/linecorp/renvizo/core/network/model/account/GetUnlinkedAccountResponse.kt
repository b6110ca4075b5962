/*
 * Describes a kotlinx-serialized response: a list of entries, each with a bot and friend count,
 * plus a total.
 */
package com.linecorp.renvizo.core.network.model.account

import kotlinx.serialization.Serializable

@Serializable
data class GetUnlinkedAccountResponse(
    val data: List<Data>,
    val total: Int,
) {
    /**
     * Missing availablePackages decodes to an empty list and missing region or services to null;
     * bot and friendCount are required.
     */
    @Serializable
    data class Data(
        val availablePackages: List<String> = listOf(),
        val bot: BotResponse,
        val region: String? = null,
        val friendCount: Int,
        val services: List<String>? = null,
    )
}
