/*
 * Contract for paged results: the payload, page position, page size and totals.
 */
package com.linecorp.renvizo.core.network.model

interface PaginationResponse<T> {
    val data: T
    val currentPage: Int
    val perPage: Int
    val totalPage: Int
    val totalRow: Int
}
