/*
 * Defines the three onboarding wizard steps, each with a string key and a localized label, and
 * maps ShopOnboardingInfo topic codes onto them.
 */
package com.linecorp.renvizo.feature.onboarding.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gq.ShopOnboardingInfo
import strings.OnboardingStrings

enum class OnboardingWizardStep(
    val key: String,
) {
    /**
     * These keys are separate from topic codes, and stepOf matches topic codes, not these keys.
     */
    SellerVerification("seller_verification"),
    ProductPreview("product_preview"),
    MyPayment("mypayment"),
    ;

    /**
     * Reads through stringResource, so it is usable only inside a composable. The when covers
     * every entry, so a new step needs its own label branch to compile.
     */
    val label: String
        @Composable
        get() = stringResource(
            id = when (this) {
                SellerVerification -> OnboardingStrings.SELLER_VERIFICATION_LABEL
                ProductPreview -> OnboardingStrings.PRODUCT_PREVIEW_LABEL
                MyPayment -> OnboardingStrings.MY_PAYMENT_LABEL
            },
        )

    companion object {
        // Topic codes other than the three shown return null, so callers must handle unknown
        // topics.
        fun stepOf(topic: String): OnboardingWizardStep? {
            return when (topic) {
                ShopOnboardingInfo.OnboardingTopic.Otp.topicCode -> SellerVerification
                ShopOnboardingInfo.OnboardingTopic.Product.topicCode -> ProductPreview
                ShopOnboardingInfo.OnboardingTopic.MyPayment.topicCode -> MyPayment
                else -> null
            }
        }
    }
}
