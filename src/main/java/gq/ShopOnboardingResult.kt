/*
 * Reads an optional onboarding result as plain answers: when the receiver is null or valueOrNull
 * gives no value, each property returns an empty string or false. The combined checks require a
 * first order and that OTP or MyPayment is the first pending visible step. The function forms only
 * delegate to the properties.
 */
package gq

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull

val Result<ShopOnboardingInfo>?.adminPhoneNumber: String
    get() = this?.valueOrNull()?.shopInfo?.admin?.phoneNumber.orEmpty()

val Result<ShopOnboardingInfo>?.hasCompletedProductRevampStep: Boolean
    get() = this?.valueOrNull()?.isProductDone == true

val Result<ShopOnboardingInfo>?.hasFirstOrder: Boolean
    get() = this?.valueOrNull()?.hasFirstOrder == true

val Result<ShopOnboardingInfo>?.hasFirstOrderAndOnlyMyPaymentRevampStepLeft: Boolean
    get() = hasFirstOrder && hasOnlyMyPaymentRevampStepLeft

val Result<ShopOnboardingInfo>?.hasFirstOrderAndOnlyOtpRevampStepLeft: Boolean
    get() = hasFirstOrder && hasOnlyOtpRevampStepLeft

/**
 * Visible steps run Otp, Product, MyPayment, so with Otp done and Product pending this is false.
 */
val Result<ShopOnboardingInfo>?.hasOnlyMyPaymentRevampStepLeft: Boolean
    get() = this?.valueOrNull()?.isMyPaymentNext == true

val Result<ShopOnboardingInfo>?.hasOnlyOtpRevampStepLeft: Boolean
    get() = this?.valueOrNull()?.isOtpNext == true

/** The same checks, in the call forms that the wizard's title and back handler use. */
fun Result<ShopOnboardingInfo>?.hasOnlyOtpRevampStepLeft(): Boolean = hasOnlyOtpRevampStepLeft

fun Result<ShopOnboardingInfo>?.hasFirstOrderAndOnlyMyPaymentRevampStepLeft(): Boolean = hasFirstOrderAndOnlyMyPaymentRevampStepLeft

/**
 * Takes the result as an argument rather than as a receiver; a null argument gives false.
 */
fun hasFirstOrderAndOnlyOtpRevampStepLeft(info: Result<ShopOnboardingInfo>?): Boolean = info.hasFirstOrderAndOnlyOtpRevampStepLeft
