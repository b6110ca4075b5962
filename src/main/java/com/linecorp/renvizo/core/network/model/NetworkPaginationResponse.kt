/*
 * Decodes a paged API payload with kotlinx.serialization, mapping snake_case JSON keys onto the
 * PaginationResponse properties.
 */
package com.linecorp.renvizo.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPaginationResponse<T>(
    override val data: T,
    @SerialName("current_page")
    override val currentPage: Int,
    @SerialName("per_page")
    override val perPage: Int,
    @SerialName("total_page")
    override val totalPage: Int,
    @SerialName("total_row")
    override val totalRow: Int,
) : PaginationResponse<T>
