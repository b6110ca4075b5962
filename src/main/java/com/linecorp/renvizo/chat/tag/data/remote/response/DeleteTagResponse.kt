/*
 * Response body whose only value, success, Gson reads from the success key.
 */
package com.linecorp.renvizo.chat.tag.data.remote.response

import com.google.gson.annotations.SerializedName

internal data class DeleteTagResponse(
    @SerializedName("success") val success: Boolean
)
