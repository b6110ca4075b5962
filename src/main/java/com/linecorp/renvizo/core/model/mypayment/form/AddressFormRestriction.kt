/*
 * Holds one Boolean flag per address field behind a private constructor, and the companion's all
 * and none getters return two lazily built shared instances with every flag true or every flag
 * false. anyEnabled tells callers whether at least one flag is set.
 */
package com.linecorp.renvizo.core.model.mypayment.form

data class AddressFormRestriction private constructor(
    val postalCode: Boolean,
    val province: Boolean,
    val district: Boolean,
    val subDistrict: Boolean,
    val houseNo: Boolean,
    val villageNo: Boolean,
    val village: Boolean,
    val buildingName: Boolean,
    val floor: Boolean,
    val room: Boolean,
    val soi: Boolean,
    val road: Boolean,
) {

    companion object {

        private val ALL_RESTRICTED: AddressFormRestriction
            by lazy { AddressFormRestriction(true, true, true, true, true, true, true, true, true, true, true, true) }

        private val NONE_RESTRICTED: AddressFormRestriction
            by lazy { AddressFormRestriction(false, false, false, false, false, false, false, false, false, false, false, false) }

        val all: AddressFormRestriction
            get() = ALL_RESTRICTED

        val none: AddressFormRestriction
            get() = NONE_RESTRICTED

    }

    /**
     * Computed once on first read by OR-ing the twelve flags, so it is true for all and false for
     * none.
     */
    val anyEnabled: Boolean by lazy {
        arrayOf(
            postalCode,
            province,
            district,
            subDistrict,
            houseNo,
            villageNo,
            village,
            buildingName,
            floor,
            room,
            soi,
            road
        ).any { it }
    }

}
