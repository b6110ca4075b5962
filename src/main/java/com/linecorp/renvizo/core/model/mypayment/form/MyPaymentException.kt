/*
 * The sealed root of MyPayment failures; subclasses must share this module and package.
 */
package com.linecorp.renvizo.core.model.mypayment.form

sealed class MyPaymentException : Exception()
