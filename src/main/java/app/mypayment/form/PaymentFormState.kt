package app.mypayment.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import form.Address
import text.fromString

/**
 * Each field is its own Compose state seeded from initialValues, so writing one recomposes only
 * the UI that reads it.
 */
class PaymentFormState(
    private val initialValues: Address
) {
    var ownerName by mutableStateOf(text.fromString(initialValues.houseNo))
    var mccCode by mutableStateOf(fromString(initialValues.villageNo))
    var code by mutableStateOf(fromString(initialValues.village))
    var address by mutableStateOf(fromString(initialValues.buildingName))
    var phone by mutableStateOf(fromString(initialValues.floor))
    var bank by mutableStateOf(fromString(initialValues.room))
    var city by mutableStateOf(fromString(initialValues.soi))
    var district by mutableStateOf(fromString(initialValues.road))
    var mccOther by mutableStateOf(fromString(initialValues.subDistrict))
    var name by mutableStateOf(fromString(initialValues.district))
    var document by mutableStateOf(text.fromString(initialValues.province))
    var email by mutableStateOf(fromString(initialValues.postalCode))

    fun clear() {
        this.ownerName = fromString("")
        this.mccCode = fromString("")
        this.code = fromString("")
        this.address = fromString("")
        this.phone = fromString("")
        this.bank = fromString("")
        this.city = fromString("")
        this.district = fromString("")
        this.mccOther = fromString("")
        this.name = fromString("")
        this.document = fromString("")
        this.email = fromString("")
    }

    /**
     * initialValues is never changed, and clear() does not reset it. Editing a field back to its
     * start value counts as unmodified whenever toAddressInfo yields an equal Address.
     */
    fun isModified(): Boolean = initialValues != toAddressInfo()
}

internal fun PaymentFormState.toAddressInfo() =
    Address(
        ownerName.text.trim(),
        mccCode.text.trim(),
        code.text.trim(),
        address.text.trim(),
        phone.text.trim(),
        bank.text.trim(),
        city.text.trim(),
        district.text.trim(),
        mccOther.text.trim(),
        name.text.trim(),
        document.text.trim(),
        email.text.trim(),
    )
