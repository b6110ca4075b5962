package feature.onboarding.tracking

import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep

public fun OnboardingWizardStep.screenTrackingValue(): String {
  // No else branch, so a new step will not compile until it has a value.
  return when (this) {
    OnboardingWizardStep.SellerVerification -> "onboard/otp"
    OnboardingWizardStep.ProductPreview -> "onboard/product"
    OnboardingWizardStep.MyPayment -> "onboard/shop_info"
  }
}

/** The step's screen name, as the wizard's back button reports it. */
fun OnboardingWizardStep.toTrackingScreen(): String = screenTrackingValue()

/** The step's screen name, in the call form of the wizard's MyPayment step. */
@JvmName("screenTrackingValueOf")
fun screenTrackingValue(step: OnboardingWizardStep): String = step.screenTrackingValue()
