package onboarding3

/**
 * Represents routes for seller verification steps.
 */
sealed class SellerVerificationRoute(val route: String) {
    /**
     * OTP verification step.
     */
    data object Otp : SellerVerificationRoute("onboarding/seller-verification/otp")
}
