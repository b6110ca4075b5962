/*
 * Wraps a FetchThreadResponse with a last timestamp, which defaults to 0, and an end-reached flag,
 * which defaults to false.
 */
package com.linecorp.renvizo.thread.domain.model

import com.linecorp.renvizo.thread.data.remote.response.FetchThreadResponse

data class UpdateThreadSourceResultDomainModel(
    val lastTimestamp: Long = 0,
    val hasReachedEnd: Boolean = false,
    val data: FetchThreadResponse,
)
