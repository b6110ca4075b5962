/*
 * A stateless singleton MyPayment failure; callers can tell it apart only by its type.
 */
package com.linecorp.renvizo.core.model.mypayment.form

data object ConsentRetrievalFailedException : MyPaymentException()
