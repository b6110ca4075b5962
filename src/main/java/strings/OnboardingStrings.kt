package strings

import com.linecorp.renvizo.R

/** The onboarding wizard's step labels. */
object OnboardingStrings {
    val SELLER_VERIFICATION_LABEL: Int = R.string.onboarding_step_seller_verification
    val PRODUCT_PREVIEW_LABEL: Int = R.string.onboarding_step_product_preview
    val MY_PAYMENT_LABEL: Int = R.string.onboarding_step_my_payment
}
