/*
 * Parameters for the order web page, with Gson field names for JSON mapping and hand-written
 * Parcelable support.
 */
package com.linecorp.renvizo.chat.order.presentation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.linecorp.renvizo.chat.presentation.ChatActivityContract.ChatEntryPoint

data class ChatOrderWebInput(
    @SerializedName("channelId") val channelId: String,
    @SerializedName("threadId") val threadId: String,
    @SerializedName("type") val type: ChatOrderType,
    @SerializedName("referrerCategory") val referrerCategory: ChatEntryPoint,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both enums are written by name, and the write order must match the read order in
     * createFromParcel, or fields land in the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeString(threadId)
        out.writeString(type.name)
        out.writeString(referrerCategory.name)
    }

    companion object CREATOR : Parcelable.Creator<ChatOrderWebInput> {
        override fun createFromParcel(parcel: Parcel): ChatOrderWebInput {
            return ChatOrderWebInput(
                channelId = parcel.readString()!!,
                threadId = parcel.readString()!!,
                type = ChatOrderType.valueOf(parcel.readString()!!),
                referrerCategory = ChatEntryPoint.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ChatOrderWebInput?> {
            return arrayOfNulls(size)
        }
    }
}
