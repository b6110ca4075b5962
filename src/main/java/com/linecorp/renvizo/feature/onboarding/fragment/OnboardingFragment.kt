/*
 * Hosts the onboarding flow in Compose. It returns an empty ComposeView, and then onViewCreated
 * reads the active channel id synchronously and fills the view with a themed modal bottom-sheet
 * layout that wraps a NavHost rooted at the onboarding graph. Compose navigation moves between
 * onboarding destinations, while the graph's two callbacks leave Compose and ask the fragment's
 * own navigation controller to open deep links built from help URL strings. onViewCreated relies
 * on onCreateView having returned a ComposeView, because it casts the view back to that type.
 */
package com.linecorp.renvizo.feature.onboarding.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import animation.defaultEnterTransition
import animation.defaultExitTransition
import animation.defaultPopEnterTransition
import animation.defaultPopExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.core.common.result.getOrThrow
import component.ModalSheetDefaults
import kotlinx.coroutines.runBlocking
import onboarding3.OnboardingGraph
import onboarding3.addOnboardingGraph
import org.koin.android.ext.android.get
import strings.OnboardingStrings
import ui.setThemedContent
import app.user.usecase.GetActiveChannelIdUseCase

class OnboardingFragment(
) : Fragment() {

    /**
     * Resolved through Koin's get() when the fragment is constructed. Despite its name, it is the
     * use case that supplies the active channel id.
     */
    private val viewModel: GetActiveChannelIdUseCase = get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Left empty here and filled in onViewCreated, which casts the view back to ComposeView,
        // so returning any other view type breaks that cast.
        return ComposeView(inflater.context)
    }

    /**
     * Runs on every resume, so the action bar call is repeated each time the fragment returns to
     * the foreground. The cast requires the host to be an AppCompatActivity, and the call is
     * skipped when it has no support action bar.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as AppCompatActivity).supportActionBar?.l()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits for the active channel id before the content is set up.
        val channelId = runBlocking { viewModel.getActiveChannelId().getOrThrow()!! }

        (view as ComposeView).setThemedContent {
            // Both objects are remembered across recompositions. The controller is built with the
            // sheet navigator so graph destinations can open as sheets inside
            // ModalBottomSheetLayout.
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val navController = rememberNavController(bottomSheetNavigator)

            ModalBottomSheetLayout(
                bottomSheetNavigator,
                modifier = Modifier.fillMaxSize().f(),
                sheetShape = ModalSheetDefaults.shape,
                scrimColor = ModalSheetDefaults.scrimColor,
            ) {
                NavHost(
                    navController = navController,
                    startDestination = OnboardingGraph.route,
                    enterTransition = defaultEnterTransition,
                    popEnterTransition = defaultPopEnterTransition,
                    exitTransition = defaultExitTransition,
                    popExitTransition = defaultPopExitTransition,
                ) {
                    // Every destination in the graph receives the channel id read before
                    // composition. Both callbacks use findNavController(), the fragment's
                    // controller rather than navController, so the host navigation graph resolves
                    // the deep links. For example, the sharing link is the HELP_URL_TEMPLATE
                    // string with "{path}" replaced by "getting-started".
                    addOnboardingGraph(
                        navController = navController,
                        channelId = channelId,
                        onSharingOnboardingRequesting = {
                            val shopEntryLink = getString(OnboardingStrings.HELP_URL_TEMPLATE)
                                .replace("{path}", "getting-started")
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(Uri.parse(shopEntryLink))
                                .build()
                            findNavController().navigate(request)
                        },
                        onHelpRequesting = {
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(Uri.parse(getString(OnboardingStrings.HELP_URL)))
                                .build()
                            findNavController().navigate(request)
                        },
                    )
                }
            }
        }
    }
}
