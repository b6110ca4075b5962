/*
 * Returns the restriction itself when it is the CynoRex case and null for any other case.
 */
package com.linecorp.renvizo.core.model.mypayment.form

fun MyPaymentFormRestriction.asJuristicSection(): MyPaymentFormRestriction.CynoRex? {
  return when (this) {
    is MyPaymentFormRestriction.CynoRex -> this
    else -> null
  }
}
