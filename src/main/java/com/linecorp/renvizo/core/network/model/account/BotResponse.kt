/*
 * Holds a bot account payload decoded with kotlinx.serialization, where the JSON key pictureUrl
 * fills imageUrl.
 */
package com.linecorp.renvizo.core.network.model.account

import com.linecorp.renvizo.core.model.account.Account
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; a missing status becomes Active, role
 * Unknown, packages empty, region null and friendCount zero.
 */
@Serializable
data class BotResponse(
    val availablePackages: List<String> = listOf(),
    val accountType: String,
    val activeStatus: Account.Status = Account.Status.Active,
    val defaultSearchId: String,
    val displayName: String,
    @SerialName("pictureUrl")
    val imageUrl: String,
    val planCode: String,
    val responseMode: String,
    val regionCode: String,
    val role: Account.Role = Account.Role.Unknown,
    val searchId: String,
    val region: String? = null,
    val friendCount:Int = 0,
) {
}
