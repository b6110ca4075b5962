/*
 * Maps each verification form kind to the shop type it verifies, giving INDIVIDUAL for the
 * individual form and JURISTIC for MyPaymentVerificationCynoRex.
 */
package app.mypayment

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate

/**
 * With no else branch, this when compiles only while these two cover every SectionUpdate subtype.
 */
fun SectionUpdate.type(): MyPaymentShopType = when (this) {
    is MyPaymentVerificationIndividualForm -> MyPaymentShopType.INDIVIDUAL
    is MyPaymentVerificationCynoRex -> MyPaymentShopType.JURISTIC
}

/** type() under the name that the form draft mapper reads it by. */
val SectionUpdate.toShopType: MyPaymentShopType get() = type()
