/*
 * Serializable model that pairs the decoded account list with a separate integer total.
 */
package com.linecorp.renvizo.core.network.model.account

import kotlinx.serialization.Serializable

@Serializable
data class GetAccountsResponse(
    val data: List<AccountResponse>,
    val total: Int,
)
