/*
 * This holds the validation errors from an individual form submission, sorted by section and keyed
 * by field, and exposes them through the FormErrors properties. It has no single error code. Its
 * message reports the errorCount that FormErrors derives.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error
import form.AddressField
import form.GeneralInfoField
import form.PayoutField
import form.ShopInfoField

/**
 * Only code in this module can construct it. phoneNumberErrors holds bare codes with no field key.
 */
data class MyPaymentIndividualFieldValidationException internal constructor(
    private val shopInfoErrors: Map<ShopInfoField, List<Error>>,
    private val generalInfoErrors: Map<GeneralInfoField, List<Error>>,
    private val addressErrors: Map<AddressField, List<Error>>,
    private val shopAddressErrors: Map<AddressField, List<Error>>,
    private val phoneNumberErrors: List<ErrorCode>,
    private val payoutInfoErrors: Map<PayoutField, List<Error>>,
) : MyPaymentFormSubmissionException(),
    FormErrors {
    override val errorCode: ErrorCode? = null

    /**
     * errorList is made up only of the phone number codes; every field-keyed error lives in the
     * maps below.
     */
    override val errorList: List<ErrorCode> get() = phoneNumberErrors

    override val fieldErrors: Map<ShopInfoField, List<Error>> get() = shopInfoErrors

    override val documentErrors: Map<GeneralInfoField, List<Error>> get() = generalInfoErrors

    /**
     * shopErrors returns the address map, while ownerErrors below returns the shop address map, so
     * keep this pairing in mind when editing.
     */
    override val shopErrors: Map<AddressField, List<Error>> get() = addressErrors

    override val ownerErrors: Map<AddressField, List<Error>> get() = shopAddressErrors

    override val sectionErrors: Map<PayoutField, List<Error>> get() = payoutInfoErrors

    // errorCount comes from the FormErrors default implementation
    override val message: String
        get() = "Failed to create/resubmit MyPayment individual form due to $errorCount errors."
}
