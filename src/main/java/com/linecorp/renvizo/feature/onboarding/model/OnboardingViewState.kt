/*
 * Reduces the onboarding screen's four data sources, the shop onboarding info result and three
 * form result statuses, into one enum that the UI can switch on.
 */
package com.linecorp.renvizo.feature.onboarding.model

import com.linecorp.renvizo.core.common.result.Result
import app.result.ResultStatus
import gq.ShopOnboardingInfo

enum class OnboardingViewState {
    Loading,
    Error,
    Form,
    ;

    companion object {
        /**
         * Example: if the info result is an error while the payment form is still Loading, the
         * result is Loading, because the loading check runs first. Once that form settles, the
         * result becomes Error. Result.Loading is compared by equality, while Result.Error is
         * matched by type.
         */
        fun viewStateOf(
            shopOnboardingInfoResult: Result<ShopOnboardingInfo>,
            sellerVerificationFormResult: ResultStatus,
            productPreviewFormResult: ResultStatus,
            myPaymentFormResult: ResultStatus,
        ): OnboardingViewState {
            // The state is Loading while any of the four inputs is still loading. Once none is,
            // Error is returned if any of them failed, otherwise Form.
            return if (
                shopOnboardingInfoResult == Result.Loading ||
                sellerVerificationFormResult == ResultStatus.Loading ||
                productPreviewFormResult == ResultStatus.Loading ||
                myPaymentFormResult == ResultStatus.Loading
            ) {
                OnboardingViewState.Loading
            } else if (
                shopOnboardingInfoResult is Result.Error ||
                sellerVerificationFormResult == ResultStatus.Error ||
                productPreviewFormResult == ResultStatus.Error ||
                myPaymentFormResult == ResultStatus.Error
            ) {
                OnboardingViewState.Error
            } else {
                // Reached only when none of the four inputs is loading or failed, including any
                // ResultStatus values other than Loading and Error.
                OnboardingViewState.Form
            }
        }
    }
}
