/*
 * Sends the user to an onboarding screen picked from an Onboarding event's landing screen. If an
 * OnboardingWelcomeFragment is already present, it returns early. Otherwise the landing screen is
 * mapped to a deep-link string resource, which is parsed into a URI and navigated to through
 * MainActivity's nav host. The progress dialog is then hidden.
 */
package com.linecorp.renvizo.common.appnotice

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import com.linecorp.renvizo.core.model.onboarding.OnboardingLandingScreen
import com.linecorp.renvizo.onboarding.presentation.OnboardingWelcomeFragment
import logging.Logger
import resources.R

internal suspend fun AppNoticeSchedulerViewModel.Event.navigateToOnboarding(
    fragmentManager: FragmentManager,
    context: FragmentActivity,
    activity: FragmentActivity
) {
    // Onboarding is already on screen, nothing to do
    val shownStatusCheck =
        fragmentManager.fragments.any {
            // Only fragments added directly to this manager are checked; nested child fragments
            // are not.
            it is OnboardingWelcomeFragment
        }
    if (shownStatusCheck) {
        return
    }
    // The cast throws ClassCastException for any receiver other than Event.Onboarding.
    val destinationLandingScreen = (this as Event.Onboarding).landingScreen
    Logger.info(
        "Navigating to Onboarding, landing on $destinationLandingScreen"
    )

    // A landing screen other than WelcomeScreen or FormScreen gives null, so neither navigation
    // nor hideProgressDialog happens.
    val destinationURL =
        when (destinationLandingScreen) {
            OnboardingLandingScreen.WelcomeScreen -> R.string.renvizo_deeplink_onboarding_welcome
            is OnboardingLandingScreen.FormScreen -> {
                R.string.renvizo_deeplink_onboarding_form
            }
            else -> null
        }?.let(context::getString)?.let(Uri::parse)

    destinationURL?.let {
        when (activity) {
            is MainActivity -> {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                    NavDeepLinkRequest.Builder.fromUri(it).build()
                )
            }
            else -> TODO("Unsupported activity")
        }
        // Reached only when a deep-link URI was resolved and navigation was requested.
        activity.hideProgressDialog()
    }
}
