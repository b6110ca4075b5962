package com.linecorp.renvizo.core.model.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the chosen screen can be carried in a Bundle or saved state.
 */
sealed class OnboardingLandingScreen : Parcelable {

    @Parcelize
    data object WelcomeScreen : OnboardingLandingScreen()

    @Parcelize
    data object FormScreen : OnboardingLandingScreen()

    companion object {
        /** The landing screens under the names the app-notice scheduler gives them. */
        val WELCOME: OnboardingLandingScreen get() = WelcomeScreen
        val SELLER_VERIFICATION_REMINDER: OnboardingLandingScreen get() = FormScreen
    }
}
