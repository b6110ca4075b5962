/*
 * Request body naming the tag to delete, sent as a name field.
 */
package com.linecorp.renvizo.chat.tag.data.remote.request

import com.google.gson.annotations.SerializedName

internal data class DeleteTagRequest(
    @SerializedName("name") val name: String
)
