/*
 * Holds a user's display name and picture URL, both nullable, for Gson JSON and for parceling. Its
 * writeToParcel writes exactly two strings. ProfileNoteWebInput relies on this by embedding them
 * in its own parcel and reading them back through UserInput.CREATOR before its ids.
 */
package com.linecorp.renvizo.chat.note.presentation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInput(
    @SerializedName("displayName") private val displayName: String?,
    @SerializedName("pictureUrl") private val pictureUrl: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(pictureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInput> = UserInputCreator()
    }

    class UserInputCreator : Parcelable.Creator<UserInput> {
        override fun createFromParcel(parcel: Parcel): UserInput {
            return UserInput(
                displayName = parcel.readString(),
                pictureUrl = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserInput?> = arrayOfNulls(size)
    }
}
