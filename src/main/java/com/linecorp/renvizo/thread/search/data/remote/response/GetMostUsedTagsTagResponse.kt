package com.linecorp.renvizo.thread.search.data.remote.response

import com.squareup.moshi.Json

// {"name":"f"},{"name":"3"}
data class GetMostUsedTagsTagResponse(
    @Json(name = "name")
    val name: String?,
)
