/*
 * A stateless singleton submission failure that carries only the SameMerchantInfoConflict error
 * code.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

data object MyPaymentSameMerchantInfoConflictException : MyPaymentFormSubmissionException() {
  override val errorCode: ErrorCode = ErrorCode.SameMerchantInfoConflict
}
