/*
 * Holds a postal address as twelve text fields, checks five of them for blank values, and offers a
 * lazily built empty address.
 */
package form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

data class Address(
        val houseNo: String,
        val villageNo: String,
        val village: String,
        val buildingName: String,
        val floor: String,
        val room: String,
        val soi: String,
        val road: String,
        val subDistrict: String,
        val district: String,
        val province: String,
        val postalCode: String
) {
    /**
     * Returns a map that always holds the same five keys, each with an empty list or a single
     * Required. Blank means empty or whitespace only, so houseNo "  " maps HouseNo to [Required].
     * The other seven fields are never checked.
     */
    fun getValidationErrors() = buildMap {
        put(
                AddressField.HouseNo,
                buildList {
                    if (houseNo.isBlank()) add(ErrorCode.Required)
                }
        )

        put(
                AddressField.PostalCode,
                buildList {
                    if (postalCode.isBlank()) add(ErrorCode.Required)
                }
        )

        put(
                AddressField.SubDistrict,
                buildList {
                    if (subDistrict.isBlank()) add(ErrorCode.Required)
                }
        )

        put(
                AddressField.District,
                buildList {
                    if (district.isBlank()) add(ErrorCode.Required)
                }
        )

        put(
                AddressField.Province,
                buildList {
                    if (province.isBlank()) add(ErrorCode.Required)
                }
        )
    }

    companion object {
        /** The empty address under the name the forms take it by. */
        val instance get() = EMPTY

        /**
         * Built on first access and then reused, so instance and EMPTY return the same object.
         */
        val EMPTY by lazy {
            Address(
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", ""
            )
        }
    }
}
