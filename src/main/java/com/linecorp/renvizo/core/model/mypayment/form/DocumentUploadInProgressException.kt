/*
 * A stateless singleton MyPayment failure that carries no error code or message.
 */
package com.linecorp.renvizo.core.model.mypayment.form

data object DocumentUploadInProgressException : MyPaymentException()
