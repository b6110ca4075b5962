/*
 * Packs one thread id into a Parcel and rebuilds it from one, so it can be passed between
 * components as Parcelable input.
 */
package com.linecorp.renvizo.chat.tag.presentation

import android.os.Parcel
import android.os.Parcelable

data class TagManagerFragmentInput(
    private val threadId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(threadId)
    }

    /**
     * The companion is named CREATOR because Parcelable unmarshalling looks up that name.
     */
    companion object CREATOR : Parcelable.Creator<TagManagerFragmentInput> {
        override fun createFromParcel(parcel: Parcel): TagManagerFragmentInput {
            return TagManagerFragmentInput(
                threadId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TagManagerFragmentInput?> {
            return arrayOfNulls(size)
        }
    }
}
