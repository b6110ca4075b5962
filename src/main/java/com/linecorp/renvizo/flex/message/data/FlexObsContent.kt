/*
 * Holds a LineType, a descriptor string and an expiry in seconds, compared by value and passed
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step, writing
 * and reading the three fields in the same order.
 */
package com.linecorp.renvizo.flex.message.data

import app.flex.LineType
import android.os.Parcel
import android.os.Parcelable

class FlexObsContent constructor(
    private val contentSource: LineType,
    private val contentDescriptor: String,
    private val expiredAtSec: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is FlexObsContent) return false

        if (contentSource != other.contentSource) return false
        if (contentDescriptor != other.contentDescriptor) return false
        if (expiredAtSec != other.expiredAtSec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentSource.hashCode()
        result = 31 * result + contentDescriptor.hashCode()
        result = 31 * result + expiredAtSec.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlexObsContent(contentSource=$contentSource, contentDescriptor=$contentDescriptor, expiredAtSec=$expiredAtSec)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum goes out by its name so createFromParcel can rebuild it with valueOf;
        // reordering these three writes would misread every field.
        out.writeString(contentSource.name)
        out.writeString(contentDescriptor)
        out.writeLong(expiredAtSec)
    }

    companion object CREATOR : Parcelable.Creator<FlexObsContent> {
        override fun createFromParcel(parcel: Parcel): FlexObsContent {
            // A name with no matching LineType makes valueOf throw, and a null string fails the !!
            // check.
            return FlexObsContent(
                LineType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FlexObsContent?> {
            return arrayOfNulls(size)
        }
    }
}
