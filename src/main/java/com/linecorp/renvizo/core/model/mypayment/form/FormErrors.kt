/*
 * Describes a set of form validation errors, grouped into maps keyed by form field type plus a
 * flat list of error codes. Implementers supply the six collections and inherit errorCount, which
 * just delegates to countErrors.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error
import form.AddressField
import form.GeneralInfoField
import form.PayoutField
import form.ShopInfoField

interface FormErrors {
    val fieldErrors: Map<ShopInfoField, List<Error>>
    val sectionErrors: Map<PayoutField, List<Error>>
    val documentErrors: Map<GeneralInfoField, List<Error>>
    val shopErrors: Map<AddressField, List<Error>>
    val ownerErrors: Map<AddressField, List<Error>>
    /**
     * countErrors adds map sizes, which count keys rather than the Errors listed under them, to
     * this list's size: one shop field holding two errors plus three codes here gives 1 + 3 = 4.
     */
    val errorList: List<ErrorCode>

    /** countErrors() as the exceptions' messages read it. */
    val errorCount: Int get() = countErrors()

    // Sum of the sizes of all error collections
    fun countErrors(): Int =
        arrayOf(
            fieldErrors.size,
            documentErrors.size,
            shopErrors.size,
            ownerErrors.size,
            errorList.size,
            sectionErrors.size
        ).sum()
}
