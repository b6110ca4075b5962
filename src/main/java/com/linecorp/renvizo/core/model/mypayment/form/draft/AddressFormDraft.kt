/*
 * Holds an address as twelve plain strings that can be serialized, and converts it to the
 * form-layer Address through toMyPaymentForm. The companion exposes one shared blank draft, built
 * on first access.
 */
package com.linecorp.renvizo.core.model.mypayment.form.draft

import form.Address
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from the constructor properties, so renaming a field
 * changes its key in the encoded form.
 */
@Serializable
data class AddressFormDraft(
    val buildingName: String,
    val district: String,
    val floor: String,
    val houseNo: String,
    val moo: String,
    val mooBan: String,
    val postalCode: String,
    val province: String,
    val road: String,
    val room: String,
    val soi: String,
    val subDistrict: String,
) {
    /**
     * Field names differ from Address: moo becomes villageNo and mooBan becomes village. Every
     * argument is named, so their order does not matter.
     */
    fun toMyPaymentForm() = Address(
        houseNo = houseNo,
        villageNo = moo,
        village = mooBan,
        buildingName = buildingName,
        floor = floor,
        room = room,
        soi = soi,
        road = road,
        subDistrict = subDistrict,
        district = district,
        province = province,
        postalCode = postalCode,
    )

    companion object {
        // Kotlin's lazy synchronizes by default, so the blank draft is created only once even if
        // several threads read it first at the same time.
        private val Empty = lazy {
            AddressFormDraft(
                buildingName = "",
                district = "",
                floor = "",
                houseNo = "",
                moo = "",
                mooBan = "",
                postalCode = "",
                province = "",
                road = "",
                room = "",
                soi = "",
                subDistrict = "",
            )
        }

        val empty: AddressFormDraft
            get() = Empty.value
    }
}
