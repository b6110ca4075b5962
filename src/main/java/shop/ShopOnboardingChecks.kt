package shop

import com.linecorp.renvizo.core.common.result.Result
import gq.ShopOnboardingInfo

/** Whether the seller verification (OTP) is the only step left (gq's check), in the call form of the wizard's step switch. */
fun hasOnlyOtpRevampStepLeft(result: Result<ShopOnboardingInfo>): Boolean = shoponboarding.hasOnlyOtpRevampStepLeft(result)
