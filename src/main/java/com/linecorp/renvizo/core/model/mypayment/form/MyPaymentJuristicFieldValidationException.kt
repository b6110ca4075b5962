package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error
import form.AddressField
import form.ContactPersonField
import form.CorporateField
import form.PayoutField
import form.PersonnelField
import form.ShopInfoField

/**
 * Field errors are grouped per form section. As a data class, two instances are equal only when
 * every map and list matches.
 */
data class MyPaymentJuristicFieldValidationException(
  override val shopInfoErrors: Map<ShopInfoField, List<Error>>,
  override val contactPersonInfoErrors: Map<ContactPersonField, List<Error>>,
  override val personnelErrors: Map<Int, Map<PersonnelField, List<Error>>>,
  override val corporateInfoErrors: Map<CorporateField, List<Error>>,
  override val corporateAddressErrors: Map<AddressField, List<Error>>,
  override val taxInvoiceAddressErrors: Map<AddressField, List<Error>>,
  override val phoneNumberErrors: List<ErrorCode>,
  override val payoutInfoErrors: Map<PayoutField, List<Error>>
) : MyPaymentFormSubmissionException(), MyPaymentFormErrors {
  /**
   * No single code applies here, so callers read the per-section maps instead.
   */
  override val errorCode: ErrorCode? = null

  /**
   * Built on each read from errorCount, so it tracks the error maps held here.
   */
  override val message: String
    get() = "Failed to create/resubmit MyPayment juristic form due to $errorCount errors."
}
