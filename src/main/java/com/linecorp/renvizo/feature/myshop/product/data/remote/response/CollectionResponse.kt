/*
 * Holds a collection's optional id and name and carries them across a Parcel, where writeToParcel
 * and CREATOR.createFromParcel must keep exactly the same field order.
 */
package com.linecorp.renvizo.feature.myshop.product.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import xg.c_2

data class CollectionResponse(
    @c_2("id") val id: Long?,
    @c_2("name") val name: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A nullable Long has no direct Parcel form, so a 0/1 flag goes first, and
            // createFromParcel reads that flag to decide whether a long follows.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollectionResponse> {
        override fun createFromParcel(parcel: Parcel): CollectionResponse {
            return CollectionResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CollectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
