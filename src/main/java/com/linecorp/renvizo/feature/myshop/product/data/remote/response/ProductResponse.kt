/*
 * Holds one product listing item, with its prices kept as strings, and moves it through a Parcel;
 * toCouponLimitationProduct copies a subset of fields into a Product. writeToParcel and
 * CREATOR.createFromParcel walk the properties in declaration order. Adding, removing or
 * reordering a property needs the same change in both, or every later read shifts. Nested
 * collections go through CollectionResponse's own parcel code.
 */
package com.linecorp.renvizo.feature.myshop.product.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import xg.c_2

data class ProductResponse(
    @c_2("available") val available: Int,
    @c_2("barcode") val barcode: String,
    @c_2("brand") val brand: String,
    @c_2("category_name") val categoryName: String,
    @c_2("collections") val collections: List<CollectionResponse>?,
    @c_2("cost") val cost: String?,
    @c_2("description") val description: String,
    @c_2("discounted_price") val discountedPrice: String?,
    @c_2("display_status") val displayStatus: Boolean,
    @c_2("id") val id: Long,
    @c_2("img_url") val imgUrl: String,
    @c_2("instant_discount") val instantDiscount: String?,
    @c_2("max_discounted_price") val maxDiscountedPrice: String?,
    @c_2("max_price") val maxPrice: String,
    @c_2("min_discounted_price") val minDiscountedPrice: String?,
    @c_2("min_price") val minPrice: String,
    @c_2("price") val price: String,
    @c_2("product_code") val productCode: String,
    @c_2("product_name") val productName: String,
    @c_2("product_status") val productStatus: String
) : Parcelable {

    /**
     * The arguments are positional, so their order must match Product's parameter order; only the
     * discounted price bounds may be null here.
     */
    fun toCouponLimitationProduct(): Product {
        return Product(
            id,
            productName,
            imgUrl,
            price,
            minPrice,
            maxPrice,
            minDiscountedPrice,
            maxDiscountedPrice,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(available)
            writeString(barcode)
            writeString(brand)
            writeString(categoryName)
            // Null and empty lists stay distinct: null writes a single 0, while an empty list
            // writes 1 and then a size of 0; two collections write 1, 2 and then each collection's
            // fields.
            if (collections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(collections.size)
                collections.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // writeString accepts null and readString gives it back, so nullable strings need no
            // flag, unlike the list.
            writeString(cost)
            writeString(description)
            writeString(discountedPrice)
            // The Boolean travels as an int, 1 for true, and the reader treats any nonzero value
            // as true.
            writeInt(if (displayStatus) 1 else 0)
            writeLong(id)
            writeString(imgUrl)
            writeString(instantDiscount)
            writeString(maxDiscountedPrice)
            writeString(maxPrice)
            writeString(minDiscountedPrice)
            writeString(minPrice)
            writeString(price)
            writeString(productCode)
            writeString(productName)
            writeString(productStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            // Fields typed non-null use !!, so a null in one of those slots throws here instead of
            // building the object.
            return ProductResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<CollectionResponse>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(CollectionResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
