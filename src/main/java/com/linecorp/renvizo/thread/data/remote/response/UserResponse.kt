/*
 * Describes the thread's user. The mappings copy userId, displayName and pictureUrl, but neither
 * reads statusMessage.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("pictureUrl")
    val pictureUrl: String,
    @SerializedName("statusMessage")
    val statusMessage: String,
)
