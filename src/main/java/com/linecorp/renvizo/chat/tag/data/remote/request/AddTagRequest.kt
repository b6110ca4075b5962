/*
 * Request body carrying one tag name, which Gson writes under the name key.
 */
package com.linecorp.renvizo.chat.tag.data.remote.request

import com.google.gson.annotations.SerializedName

internal data class AddTagRequest(
    @SerializedName("name")
    val name: String
)
