/*
 * Acts as the launch screen: it observes the auth state from the activity-scoped AuthViewModel and
 * routes once that state arrives as Result.Success. An unauthenticated user goes straight to a
 * fixed destination. For an authenticated user, the launch intent's URI is offered first to
 * LaunchSchemeResolver, then rewritten into a native fragment deep link, and finally the app falls
 * back to a "getting-started" deep link. An authenticated user who has not selected an account
 * gets only the resolver attempt before going to the default destination. The overridden base
 * flags turn off onboarding, update and announcement checks, lock the drawer and hide the action
 * bar.
 */
package com.linecorp.renvizo.splash.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import auth.AuthState
import auth.AuthViewModel
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import kotlinx.coroutines.launch
import logging.Logger
import navigation.FragmentManagerUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleIds
import app.di8.Result
import app.scheme.LaunchSchemeResolver
import app.scheme.SchemeParam

/**
 * A UI component that routes based on the authentication state. Also routes
 * to different paths based on the provided deep link (if applicable).
 */
class SplashFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this fragment observes the same auth state instance as other
     * fragments of that activity.
     */
    private val authViewModel: AuthViewModel by activityViewModel()

    private val schemeResolver: LaunchSchemeResolver by inject()

    override val layout: Int = LayoutRes.fragment_splash

    /**
     * The splash screen routes before any of these base-class checks would run, so all three are
     * off.
     */
    override val checkOnboard: Boolean = false

    override val checkAppUpdate: Boolean = false

    override val checkAnnouncements: Boolean = false

    override fun lockDrawerLayout(): Boolean = true

    override fun hideActionBar(): Boolean = true

    /**
     * Resolves launch scheme for the given deep link (if applies).
     *
     * @return `true` if the given deep link is handled, or `false` if it's not (i.e. it's a native fragment).
     */
    private suspend fun resolveLaunchScheme(intentUri: Uri): Boolean {
        // This is null when the URI has no channelId query parameter, and it is passed on
        // unchanged.
        val channelId = intentUri.getQueryParameter("channelId")
        val schemeParam = SchemeParam(channelId = channelId)
        // A true result means the resolver took over navigation, and callers stop routing.
        return schemeResolver.handleSchemeUri(requireActivity(), intentUri, schemeParam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Result.Success routes anywhere. Other results leave the splash screen showing
        // until a later emission.
        authViewModel.authState.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    when (it.data.state) {
                        AuthState.UNAUTHENTICATED -> {
                            Logger.d("[ObserveAuthenticationState]: Unauthenticated")
                            FragmentManagerUtils.navigateTo(this, IdRes.unauthenticated_destination)
                        }

                        AuthState.AUTHENTICATED -> {
                            Logger.d("[ObserveAuthenticationState]: Authenticated")
                            // Built from the template by replacing "{path}" with
                            // "getting-started". It serves as both the no-intent route and the
                            // fallback when native navigation fails.
                            val defaultDeepLink =
                                Uri.parse(getString(StyleIds.deep_link_url_template).replace("{path}", "getting-started"))
                                    .let { NavDeepLinkRequest.Builder.fromUri(it) }
                                    .build()
                            // A coroutine is needed because resolveLaunchScheme suspends. Tying it
                            // to the view lifecycle cancels it if the view is destroyed before
                            // routing finishes.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The intent is read again on every AUTHENTICATED emission, so
                                // each such emission starts a fresh routing attempt.
                                val intentUri = requireActivity().intent.data
                                if (intentUri == null) {
                                    Logger.d("✨ No intent detected! Navigating to the default route...")
                                    findNavController().navigate(defaultDeepLink)
                                    return@launch
                                }
                                Logger.d("✨ [1] Attempting to navigate to deeplink via LaunchSchemeResolver: \"$intentUri\"...")
                                if (resolveLaunchScheme(intentUri)) return@launch

                                Logger.d("✨ [2] Attempting to navigate to deeplink like a native fragment...")
                                val intentUrlString = intentUri.toString()
                                val nativeBaseUrl = getString(StyleIds.native_deep_link_base_url)
                                // Example: a base of "B" becomes "B-fragment", so "B/orders" is
                                // rewritten to "B-fragment/orders".
                                val fragmentBaseUrl = "$nativeBaseUrl-fragment"
                                // Every occurrence of the native base URL is replaced, not only a
                                // leading one, so the nav graph's "<native base>-fragment" deep links
                                // can match.
                                val deepLink =
                                    Uri.parse(intentUrlString.replace(nativeBaseUrl, fragmentBaseUrl))
                                val navController = findNavController()

                                // NavController.navigate throws IllegalArgumentException when no
                                // destination in the graph matches the request, which triggers the
                                // default route.
                                try {
                                    navController.navigate(NavDeepLinkRequest.Builder.fromUri(deepLink).build())
                                    Logger.d("✅ Successfully navigated to deeplink: \"$deepLink\"}\".")
                                } catch (e: IllegalArgumentException) {
                                    Logger.e("🛑 Cannot navigate to deeplink: \"$deepLink\"! Falling back to \"${defaultDeepLink.uri}\"...")
                                    navController.navigate(defaultDeepLink)
                                }
                            }
                        }

                        AuthState.AUTHENTICATED_NOT_SELECT_ACCOUNT -> {
                            Logger.d("[ObserveAuthenticationState]: Authenticated not select account")
                            // Unlike the authenticated branch, this branch makes no
                            // native-fragment attempt. Any link the resolver does not handle ends
                            // at the default destination.
                            viewLifecycleOwner.lifecycleScope.launch {
                                val intentUri = requireActivity().intent.data
                                if (intentUri == null) {
                                    Logger.d("✨ No intent detected! Navigating to the default route...")
                                    FragmentManagerUtils.navigateTo(this@SplashFragment, IdRes.default_destination)
                                    return@launch
                                }
                                Logger.d("✨ [1] Attempting to navigate to deeplink via LaunchSchemeResolver: \"$intentUri\"...")
                                if (resolveLaunchScheme(intentUri)) return@launch

                                FragmentManagerUtils.navigateTo(this@SplashFragment, IdRes.default_destination)
                            }
                        }

                        else -> {
                            // Other states are only logged, and the splash screen stays on screen
                            // until a later emission.
                            Logger.d("[ObserveAuthenticationState]: Unknown state (\"${it.data.state}\")")
                        }
                    }
                }

                else -> {}
            }
        }
    }

    companion object
}
