/*
 * Carries a chat note's user, channel id and thread id between components as a Parcelable, and to
 * the web page as Gson JSON. writeToParcel writes the user fields first, then channelId, then
 * threadId. The creator reads them back in exactly that order, so changing one side without the
 * other would assign values to the wrong fields.
 */
package com.linecorp.renvizo.chat.note.presentation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileNoteWebInput(
    @SerializedName("user") private val user: UserInput,
    @SerializedName("channelId") private val channelId: String,
    @SerializedName("threadId") private val threadId: String,
) : Parcelable {

    fun getChannelId(): String {
        return channelId
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
        out.writeString(channelId)
        out.writeString(threadId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileNoteWebInput> = ProfileNoteWebInputCreator()
    }

    class ProfileNoteWebInputCreator : Parcelable.Creator<ProfileNoteWebInput> {
        override fun createFromParcel(parcel: Parcel): ProfileNoteWebInput {
            return ProfileNoteWebInput(
                user = UserInput.CREATOR.createFromParcel(parcel),
                channelId = parcel.readString()!!,
                threadId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProfileNoteWebInput?> {
            return arrayOfNulls(size)
        }
    }
}
