/*
 * Groups a payment form's validation errors by field type and by numbered section, and keeps
 * form-wide error codes in a list. errorCount hands the whole object to FormErrorCounter, which
 * reads only the sizes of these groups, so an implementation only has to supply the maps and the
 * list.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error
import form.AddressField
import form.ContactPersonField
import form.CorporateField
import form.PayoutField
import form.PersonnelField
import form.ShopInfoField

interface MyPaymentFormErrors {
  val shopErrors: Map<AddressField, List<Error>>
  val payoutErrors: Map<AddressField, List<Error>>
  val fieldErrors: Map<ContactPersonField, List<Error>>
  val qualifierErrors: Map<ShopInfoField, List<Error>>
  val kindErrors: Map<CorporateField, List<Error>>
  val partyErrors: Map<PayoutField, List<Error>>
  val errorsBySection: Map<Int, Map<PersonnelField, List<Error>>>
  val errors: List<ErrorCode>

  /** The count of FormErrorCounter, as the exceptions' messages read it. */
  val errorCount: Int get() = FormErrorCounter.countErrors(this)

  object FormErrorCounter {
    // Sums the number of entries in every error group; sections count once each.
    @JvmStatic
    fun countErrors(formErrors: MyPaymentFormErrors): Int {
      // Map sizes count keys, not Error items. If qualifierErrors has two fields with three errors
      // each, it adds 2. If errorsBySection has sections 0 and 1, it adds 2, however many fields
      // those sections hold.
      return arrayOf(
          formErrors.qualifierErrors.size,
          formErrors.fieldErrors.size,
          formErrors.errorsBySection.values.size,
          formErrors.kindErrors.size,
          formErrors.shopErrors.size,
          formErrors.payoutErrors.size,
          formErrors.errors.size,
          formErrors.partyErrors.size,
      ).sum()
    }
  }
}
