/*
 * Holds per-field errors from requesting or verifying an OTP, and extends MyPaymentException
 * instead of the form-submission base.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import error.Error
import form.OtpField

data class MyPaymentOtpFieldValidationException(
  val errors: Map<OtpField, List<Error>>
) : MyPaymentException() {
  /**
   * Counts fields, not errors: one field with two errors gives 1.
   */
  val errorCount: Int
    get() = errors.size

  override val message: String
    get() = "Failed to request/verify MyPayment OTP due to $errorCount errors."
}
