/*
 * Holds an editable address as twelve Compose state fields, so any composable reading a field
 * recomposes when it changes. Each field is seeded from the matching field of the initial Address
 * through fromString. toAddressInfo rebuilds an Address from the current texts, trimming each one.
 * isModified compares that rebuilt Address against the initial one, so padding typed at either end
 * of a field does not count as an edit, as long as the initial values carry none themselves.
 */
package app.mypayment.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import form.Address
import text.fromString

/**
 * initialValues is never reassigned, so isModified always compares against the address the state
 * was created with.
 */
class PaymentFormState(
    private val initialValues: Address
) {
    /**
     * text.fromString is the same function as the imported fromString; the qualified spelling on
     * houseNo and province changes nothing.
     */
    var houseNo by mutableStateOf(text.fromString(initialValues.houseNo))
    var villageNo by mutableStateOf(fromString(initialValues.villageNo))
    var village by mutableStateOf(fromString(initialValues.village))
    var buildingName by mutableStateOf(fromString(initialValues.buildingName))
    var floor by mutableStateOf(fromString(initialValues.floor))
    var room by mutableStateOf(fromString(initialValues.room))
    var soi by mutableStateOf(fromString(initialValues.soi))
    var road by mutableStateOf(fromString(initialValues.road))
    var subDistrict by mutableStateOf(fromString(initialValues.subDistrict))
    var district by mutableStateOf(fromString(initialValues.district))
    var province by mutableStateOf(text.fromString(initialValues.province))
    var postalCode by mutableStateOf(fromString(initialValues.postalCode))

    /**
     * Empties every field but leaves initialValues as they were, so afterwards isModified still
     * measures the change from the original address.
     */
    fun clear() {
        this.houseNo = fromString("")
        this.villageNo = fromString("")
        this.village = fromString("")
        this.buildingName = fromString("")
        this.floor = fromString("")
        this.room = fromString("")
        this.soi = fromString("")
        this.road = fromString("")
        this.subDistrict = fromString("")
        this.district = fromString("")
        this.province = fromString("")
        this.postalCode = fromString("")
    }

    /**
     * Builds a fresh Address on every call and compares it using Address's own equality.
     */
    fun isModified(): Boolean = initialValues != toAddressInfo()
}

/** The same in the call form that the address editors' parameter lambdas use. */
@JvmName("toAddressInfoOf")
internal fun toAddressInfo(state: PaymentFormState) = state.toAddressInfo()

/**
 * The positional arguments must follow Address's constructor order. Swapping two of them would
 * silently put one field's text into another.
 */
internal fun PaymentFormState.toAddressInfo() =
    Address(
        houseNo.text.trim(),
        villageNo.text.trim(),
        village.text.trim(),
        buildingName.text.trim(),
        floor.text.trim(),
        room.text.trim(),
        soi.text.trim(),
        road.text.trim(),
        subDistrict.text.trim(),
        district.text.trim(),
        province.text.trim(),
        postalCode.text.trim(),
    )
