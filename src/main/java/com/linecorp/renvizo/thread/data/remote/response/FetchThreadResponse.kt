/*
 * Holds one page of thread summaries as Gson reads it, together with a total count and the first
 * and last timestamps.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName

data class FetchThreadResponse(
    @SerializedName("data")
    val data: List<ThreadResponse>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("firstTimestamp")
    val firstTimestamp: Long,
    @SerializedName("lastTimestamp")
    val lastTimestamp: Long,
)
