/*
 * Serializable sub-district record that joins Thai sub-district, district, province and postal
 * code into one autocomplete label and finds where typed text starts in it. Each find method adds
 * the lengths of earlier fields and separators to the match index inside one field, so
 * previousFields must follow the join order of autocompleteName.
 */
package com.linecorp.renvizo.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThailandAddress(
    val id: Long,
    val provinceNameEn: String,
    val provinceNameTh: String,
    val districtNameEn: String,
    val districtNameTh: String,
    @SerialName("subdistrictNameEn")
    val subDistrictNameEn: String,
    @SerialName("subdistrictNameTh")
    val subDistrictNameTh: String,
    val postalCode: Long,
) {
    // Position of inputText within the autocomplete name: the preceding fields and their separators come first.
    private fun findNameRange(
        previousFields: List<String> = emptyList(),
        currentField: String,
        inputText: String,
    ) = previousFields.sumOf { it.length } +
        previousFields.size * AUTOCOMPLETE_ADDRESS_CONCAT_SYMBOL.length +
        currentField.indexOf(string = inputText)

    /**
     * Example: sub-district "AB" and district "CDE" give an offset of 2+3+2*3=11, so a match at
     * province index 0 returns 11.
     */
    fun findProvinceNameRange(input: String) = findNameRange(
        previousFields = listOf(subDistrictNameTh, districtNameTh),
        currentField = provinceNameTh,
        inputText = input,
    )

    fun findDistrictNameRange(input: String) = findNameRange(
        previousFields = listOf(subDistrictNameTh),
        currentField = districtNameTh,
        inputText = input,
    )

    /**
     * Sub-district is first in the label, so its index needs no offset.
     */
    fun findSubDistrictNameRange(input: String) = subDistrictNameTh.indexOf(string = input)

    fun findPostalCodeNameRange(input: String) = findNameRange(
        previousFields = listOf(subDistrictNameTh, districtNameTh, provinceNameTh),
        currentField = postalCode.toString(),
        inputText = input,
    )

    /**
     * Uses the Thai names only; the English fields are not part of this label.
     */
    val autocompleteName: String
        get() = listOf(
            subDistrictNameTh,
            districtNameTh,
            provinceNameTh,
            postalCode.toString(),
        ).joinToString(AUTOCOMPLETE_ADDRESS_CONCAT_SYMBOL) { it }

    companion object {
        const val AUTOCOMPLETE_ADDRESS_CONCAT_SYMBOL = " > "
    }
}
