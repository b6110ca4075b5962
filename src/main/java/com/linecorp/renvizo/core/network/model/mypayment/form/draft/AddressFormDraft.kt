/*
 * Holds the twelve address text fields of a payment form draft in a serializable shape, and turns
 * them into the form's Address model. A shared all-blank instance serves as the starting draft.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import form.Address
import kotlinx.serialization.Serializable

@Serializable
public data class AddressFormDraft(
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
    val subDistrict: String
) {
    /**
     * Address is built from positional String arguments, so swapping two of them still compiles
     * but silently moves data between fields; each draft field is passed exactly once.
     */
    public fun toFormModel(): Address {
        // The form model takes the fields in a different order than this draft declares them.
        return Address(
            houseNo,
            moo,
            mooBan,
            buildingName,
            floor,
            room,
            soi,
            road,
            subDistrict,
            district,
            province,
            postalCode
        )
    }

    public companion object {
        /**
         * The lazy delegate builds this instance on first access, and every later read, including
         * empty(), returns that same object.
         */
        public val Empty: AddressFormDraft by lazy {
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
                subDistrict = ""
            )
        }

        /** The empty draft under the call form of the draft mappers. */
        public fun empty(): AddressFormDraft = Empty
    }
}
