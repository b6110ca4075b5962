/*
 * Hosts the settings feature as Compose UI inside a fragment. onCreateView returns an empty
 * ComposeView, and onViewCreated fills it with themed content. That content builds a nav
 * controller backed by a bottom sheet navigator, wraps a NavHost that starts at "main" in a modal
 * bottom sheet layout, and registers the settings routes. When a route asks to open a channel,
 * control leaves Compose navigation and goes through the fragment's own navigation graph, with the
 * channel id passed in a bundle.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package com.linecorp.renvizo.feature.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import animation.enterFade
import animation.enterSlide
import animation.exitFade
import animation.exitSlide
import androidx.compose.foundation.layout.fillMaxSize
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import app.ui.component.NoticeBannerDefaults
import nav.includeSettingsRoutes
import app.resources2.IdRes
import ui.MainActivityTopLevelScreenBackHandler
import ui.setThemedContent

class SettingsFragment : BaseFragment() {

    override val layout: Int get() = TODO("Not yet implemented")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts empty, and its content is set in onViewCreated, whose cast depends on
        // this view being a ComposeView.
        return ComposeView(inflater.context)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.l()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns a ComposeView.
        val composeView = view as ComposeView
        composeView.setThemedContent {
            MainActivityTopLevelScreenBackHandler()
            // Navigator shared by the nav controller and the surrounding sheet layout
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            // Because the controller is built with the sheet navigator, the routes registered
            // below can open as bottom sheets as well as full screens.
            val navController = rememberNavController(bottomSheetNavigator)
            ModalBottomSheetLayout(
                bottomSheetNavigator,
                Modifier.fillMaxSize(),
                NoticeBannerDefaults.shape,
                scrimColor = NoticeBannerDefaults.backgroundColor,
            ) {
                // Fades play when navigating forward, and slides play when popping back.
                NavHost(
                    navController = navController,
                    startDestination = "main",
                    modifier = Modifier.fillMaxSize(),
                    enterTransition = enterFade(),
                    exitTransition = exitFade(),
                    popEnterTransition = enterSlide(),
                    popExitTransition = exitSlide(),
                ) {
                    // The callback hands channel navigation to the fragment-level nav controller,
                    // not the Compose one, and passes the channel id's underlying value under the
                    // key "channelId".
                    includeSettingsRoutes(this, navController) { channelId ->
                        this@SettingsFragment.findNavController().navigate(
                            resId = IdRes.channelDestination,
                            args = bundleOf("channelId" to channelId.value)
                        )
                    }
                }
            }
        }
    }
}
