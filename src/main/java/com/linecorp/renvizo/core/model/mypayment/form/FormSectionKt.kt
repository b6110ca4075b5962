package com.linecorp.renvizo.core.model.mypayment.form

/**
 * Returns null for any non-juristic form, so callers can chain with ?.
 */
fun MyPaymentForm2.asJuristicSection(): MyPaymentForm2.CynoRex? {
  return when (this) {
    is MyPaymentForm2.CynoRex -> this
    else -> null
  }
}
