package com.linecorp.renvizo.thread.search.data.remote.response

import com.squareup.moshi.Json

// {"data":[{"name":"f"},{"name":"3"}]}
data class GetMostUsedTagsResponse(
    @Json(name = "data")
    val data: List<GetMostUsedTagsTagResponse?>?,
)
