/*
 * Adds the current page, page size, page count and total row count to BaseResponse's data for
 * paged network payloads.
 */
package com.linecorp.renvizo.core.network.model

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseNetworkPaginationResponse<T> : BaseResponse<T> {
    abstract override val data: T
    abstract val currentPage: Int
    abstract val perPage: Int
    abstract val totalPage: Int
    abstract val totalRow: Int
}
