/*
 * Holds every field-level validation failure from creating or resubmitting a juristic form: one
 * map per form section, personnel maps keyed by an Int, and a list of phone-number codes. It
 * exposes them through the generic section properties of MyPaymentFormErrors so that shared error
 * handling can read them.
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

data class MyPaymentJuristicFieldValidationException(
  val shopInfoErrors: Map<ShopInfoField, List<Error>>,
  val contactPersonInfoErrors: Map<ContactPersonField, List<Error>>,
  val personnelErrors: Map<Int, Map<PersonnelField, List<Error>>>,
  val corporateInfoErrors: Map<CorporateField, List<Error>>,
  val corporateAddressErrors: Map<AddressField, List<Error>>,
  val taxInvoiceAddressErrors: Map<AddressField, List<Error>>,
  val phoneNumberErrors: List<ErrorCode>,
  val payoutInfoErrors: Map<PayoutField, List<Error>>
) : MyPaymentFormSubmissionException(), MyPaymentFormErrors {
  /**
   * Null because the maps describe the failure, not one code.
   */
  override val errorCode: ErrorCode? = null

  /** The form-error holder's sections, which name these maps otherwise. */
  override val qualifierErrors get() = shopInfoErrors
  /**
   * Each override returns its constructor map unchanged, so the form-error holder's name and this
   * class's name refer to the same data.
   */
  override val fieldErrors get() = contactPersonInfoErrors
  override val errorsBySection get() = personnelErrors
  override val kindErrors get() = corporateInfoErrors
  override val shopErrors get() = corporateAddressErrors
  override val payoutErrors get() = taxInvoiceAddressErrors
  override val errors get() = phoneNumberErrors
  override val partyErrors get() = payoutInfoErrors

  /**
   * errorCount comes from MyPaymentFormErrors, so the number in the message follows that
   * interface's counting.
   */
  override val message: String
    get() = "Failed to create/resubmit MyPayment juristic form due to $errorCount errors."
}
