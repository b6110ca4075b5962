/*
 * Place record implementing BasePlace that adds separate sub-district, district, province and
 * postal code fields.
 */
package com.linecorp.renvizo.core.model

data class PlaceWithAddress(
    override val id: String,
    override val address: String,
    override val coordinate: Coordinate,
    override val types: List<BasePlace.Type> = emptyList(),
    override val country: String?,
    val subDistrict: String?,
    val district: String?,
    val province: String?,
    val postalCode: String?,
) : BasePlace {
    /**
     * True only when both sub-district and postal code are non-blank; district and province are
     * not checked.
     */
    val hasAddress: Boolean
        get() = !subDistrict.isNullOrBlank() && !postalCode.isNullOrBlank()
}
