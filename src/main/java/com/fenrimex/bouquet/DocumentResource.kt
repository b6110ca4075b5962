/*
 * Models four ways a document can be sourced as a sealed hierarchy: a remote URL with request
 * headers, a content Uri, an integer asset id, or a string held by the Base64 variant. Each
 * variant is Parcelable, so it can be passed in Android Bundles and Intents. Each variant's
 * CREATOR rebuilds it through a secondary constructor. That constructor reads fields in exactly
 * the order writeToParcel wrote them, so changing one side without the other corrupts every later
 * read.
 */
package com.fenrimex.bouquet

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

sealed class DocumentResource {
    data class Remote(val url: String, val headers: HashMap<String, String> = HashMap()) : DocumentResource(), Parcelable {
        /**
         * Reads the url first and then the header map, matching the write order; a null url in the
         * parcel throws on the !! assertion.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, readMap(parcel))

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            // The entry count is written before the pairs so readMap knows how many to consume;
            // for example, two headers are written as 2, k1, v1, k2, v2.
            out.writeInt(headers.size)
            headers.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Remote> {
            /**
             * It sits in the companion because a this(...) delegation cannot call instance members
             * before the object exists; the map is presized with the count it reads first.
             */
            private fun readMap(parcel: Parcel): HashMap<String, String> {
                val size = parcel.readInt()
                val headers = HashMap<String, String>(size)
                repeat(size) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // before its value, mirroring the write loop; a null for either throws.
                    headers[parcel.readString()!!] = parcel.readString()!!
                }
                return headers
            }

            override fun createFromParcel(parcel: Parcel) = Remote(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Remote>(size)
        }
    }

    data class Local(val uri: Uri) : DocumentResource(), Parcelable {
        /**
         * Local's class loader is used to resolve the stored Uri's class; a missing or null Uri
         * fails on !!.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(Local::class.java.classLoader)!!)

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Local> {
            override fun createFromParcel(parcel: Parcel) = Local(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Local>(size)
        }
    }

    data class Asset(val assetId: Int) : DocumentResource(), Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(assetId)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Asset> {
            override fun createFromParcel(parcel: Parcel) = Asset(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Asset>(size)
        }
    }

    data class Base64(val file: String) : DocumentResource(), Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(file)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Base64> {
            override fun createFromParcel(parcel: Parcel) = Base64(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Base64>(size)
        }
    }
}
