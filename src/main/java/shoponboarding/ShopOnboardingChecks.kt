package shoponboarding

import com.linecorp.renvizo.core.common.result.Result
import gq.ShopOnboardingInfo
import gq.hasFirstOrderAndOnlyMyPaymentRevampStepLeft
import gq.hasOnlyOtpRevampStepLeft

// The shop onboarding info's checks (gq's) in the call form of the wizard's content.

fun hasOnlyOtpRevampStepLeft(result: Result<ShopOnboardingInfo>): Boolean = result.hasOnlyOtpRevampStepLeft()

fun hasFirstOrderAndOnlyMyPaymentRevampStepLeft(result: Result<ShopOnboardingInfo>): Boolean =
    result.hasFirstOrderAndOnlyMyPaymentRevampStepLeft()
