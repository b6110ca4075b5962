/*
 * Factory helpers that build ErrorMaps from initial field-to-errors maps, one per field type, so
 * the form error states all seed their maps the same way.
 */
package app.mypayment.form

import app.ui.state.ErrorMap
import error.Error
import form.AddressField
import form.OtpField
import form.PayoutField
import form.ShopInfoField

/** A form's own errors (the shop info's), empty at first. */
internal fun emptyErrorMap() = ErrorMap()

internal fun createAddressErrors(initialData: Map<AddressField, List<Error>>) = ErrorMap(
    initialData = initialData,
)

internal fun createPersonErrors(initialData: Map<OtpField, List<Error>>) = ErrorMap(
    initialData = initialData,
)

internal fun createPayoutErrors(initialData: Map<PayoutField, List<Error>>) = ErrorMap(
    initialData = initialData,
)

/**
 * This is the only factory whose argument defaults to empty.
 */
internal fun createTaxErrors(initialData: Map<ShopInfoField, List<Error>> = emptyMap()) = ErrorMap(
    initialData = initialData,
)
