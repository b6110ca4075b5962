/*
 * Carries the channel and thread ids that the chat product page needs, with serialized-name
 * annotations and Parcelable support so it can travel through bundles. Equality, hashing and
 * toString are written by hand and cover only these two ids.
 */
package com.linecorp.renvizo.chat.product.presentation

import android.os.Parcel
import android.os.Parcelable
import xg.c_2

class ChatProductWebInput(
    @c_2("channelId") val channelId: String,
    @c_2("threadId") val threadId: String,
) :
    Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatProductWebInput) return false

        if (channelId != other.channelId) return false
        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        // The standard 31-multiplier fold, so two inputs with equal ids always hash alike.
        result = 31 * result + threadId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatProductWebInput(channelId=$channelId, threadId=$threadId)"
    }

    /**
     * channelId is written before threadId, and createFromParcel reads them in that same order, so
     * both methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(threadId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatProductWebInput> = object : Parcelable.Creator<ChatProductWebInput> {
            override fun createFromParcel(source: Parcel): ChatProductWebInput =
                ChatProductWebInput(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<ChatProductWebInput?> = arrayOfNulls(size)
        }
    }
}
