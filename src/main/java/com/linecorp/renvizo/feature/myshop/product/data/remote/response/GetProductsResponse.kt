/*
 * Holds one page of product results plus paging counts and moves it through a Parcel.
 * writeToParcel writes the list length, then hands each ProductResponse to its own writer, then
 * writes the page fields. createFromParcel reads back in the same order and rebuilds each item
 * through ProductResponse.CREATOR.
 */
package com.linecorp.renvizo.feature.myshop.product.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import xg.c_2

data class GetProductsResponse(
    @c_2("data") val data: List<ProductResponse>,
    @c_2("current_page") val currentPage: String,
    @c_2("per_page") val perPage: Int,
    @c_2("total_page") val totalPage: Int,
    @c_2("total_row") val totalRow: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count comes first so the reader knows how many items to rebuild; an empty list
            // writes only 0.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(out, flags)
            }
            writeString(currentPage)
            writeInt(perPage)
            writeInt(totalPage)
            writeInt(totalRow)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetProductsResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductsResponse {
            return GetProductsResponse(
                mutableListOf<ProductResponse>().apply {
                    // Items sit back to back with no separators, so this count must be read before
                    // any item and before the page fields that follow them.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ProductResponse.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetProductsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
