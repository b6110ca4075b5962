/*
 * A stateless singleton MyPayment failure with no message or error code.
 */
package com.linecorp.renvizo.core.model.mypayment.form

data object ConsentNotAcceptedException : MyPaymentException()
