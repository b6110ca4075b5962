package mypaymentres

import com.linecorp.renvizo.R

/** The address summary's part formats (a Thai address: house number, moo, village, ..., province). */
object AddressStrings {
    // The house's parts.
    val villageNoFormat = R.string.address_summary_village_no
    val villageFormat = R.string.address_summary_village
    val buildingNameFormat = R.string.address_summary_building
    val floorFormat = R.string.address_summary_floor
    val roomFormat: Int = R.string.address_summary_room

    // The street's parts, and the prefixes that a seller may type before them.
    val soiFormat = R.string.address_summary_soi
    val soiPrefix: Int = R.string.address_summary_soi_prefix
    val roadFormat = R.string.address_summary_road
    val roadPrefix: Int = R.string.address_summary_road_prefix

    // The area's parts (Bangkok names its sub-districts and districts otherwise).
    val subDistrictFormat = R.string.address_summary_sub_district
    val subDistrictBangkokFormat = R.string.address_summary_sub_district_bangkok
    val districtFormat: Int = R.string.address_summary_district
    val districtBangkokFormat = R.string.address_summary_district_bangkok
    val provinceFormat = R.string.address_summary_province
}
