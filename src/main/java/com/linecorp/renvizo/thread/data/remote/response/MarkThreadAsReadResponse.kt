/*
 * Holds the status flag and message returned after marking a thread as read.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName

data class MarkThreadAsReadResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
