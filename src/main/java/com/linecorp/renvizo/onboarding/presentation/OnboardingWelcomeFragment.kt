/*
 * Hosts the onboarding welcome screen inside a Compose view, swallows back presses and runs the
 * injected appearance-marking use case once when the screen enters composition. It records a
 * screen view for "onboard/welcome". When the user taps start, it tracks a "start_myshop" action
 * and navigates by deep link. The RevampOnboarding flag picks the target: the web deep link or the
 * getting-started route.
 */
package com.linecorp.renvizo.onboarding.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.tracking.trackAction
import app.ui.setThemedContent
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import featuretoggles.isFeatureEnabled
import onboarding.compose.OnboardingWelcomeScreen
import onboarding2.MarkWelcomeScreenAppearanceUseCase
import org.koin.android.ext.android.inject

class OnboardingWelcomeFragment : Fragment() {

    /**
     * Despite its name this holds a use case, resolved by Koin on first access, which happens
     * inside the LaunchedEffect below.
     */
    private val viewModel: MarkWelcomeScreenAppearanceUseCase by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenName = "onboard/welcome"
        (view as ComposeView).setThemedContent {
            val tracker = LocalTracker.current
            // Read during composition with false as the default; onStartAction captures this
            // value, so a tap follows the flag state from the latest composition.
            val isUpgradeNewOnboardingFf = isFeatureEnabled(ToggleableFeature.RevampOnboarding, false)

            // Registering an empty handler keeps back presses from popping this screen off the
            // back stack.
            BackHandler {
                // Back presses on this screen are consumed and ignored
            }

            // The Unit key runs the use case once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.invoke()
            }

            screenViewingEffect(screen = screenName)

            OnboardingWelcomeScreen(
                onStartAction = {
                    tracker?.trackAction(screenName, "start_myshop")
                    if (isUpgradeNewOnboardingFf) {
                        navigateToWebsite()
                    } else {
                        navigateToGettingStarted()
                    }
                },
            )
        }
    }

    /**
     * Fills the "{path}" placeholder in the string resource with "getting-started" before parsing
     * it as a deep-link URI.
     */
    private fun navigateToGettingStarted() {
        val request =
            NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(
                        getString(R.string.deep_link_getting_started)
                            .replace("{path}", "getting-started"),
                    ),
                )
                .build()
        findNavController().navigate(request = request)
    }

    /**
     * Unlike the getting-started route, this deep-link string is parsed as-is with no placeholder
     * substitution.
     */
    private fun navigateToWebsite() {
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse(getString(R.string.web_deep_link))).build()
        findNavController().navigate(request = request)
    }
}
