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
