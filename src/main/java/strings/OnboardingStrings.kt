package strings

import com.linecorp.renvizo.R

/** The onboarding wizard's step labels. */
object OnboardingStrings {
    val SELLER_VERIFICATION_LABEL: Int = R.string.onboarding_step_seller_verification
    val PRODUCT_PREVIEW_LABEL: Int = R.string.onboarding_step_product_preview
    val MY_PAYMENT_LABEL: Int = R.string.onboarding_step_my_payment

    /** The shell's links that the wizard's fragment leaves by: a page of the shop ("{path}") and the shop's help page. */
    val HELP_URL_TEMPLATE: Int = R.string.deep_link_getting_started
    val HELP_URL: Int = R.string.shipping_form_help_url
}
