/*
 * Builds a Compose navigation graph with two screens, a main filter screen and a reordering
 * screen, and starts on the main one. Both screens get the same navController, so either can move
 * between the routes. Both also get the same view model, so state one screen changes is what the
 * other reads.
 */
package com.linecorp.renvizo.thread.quickfilter.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel
import app.selravex.MainThreadFilterScreen
import app.selravex.ThreadFilterReorderScreen
import navanimation.enterTransition
import navanimation.exitTransition
import navanimation.popEnterTransition
import navanimation.popExitTransition
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.setThemedContent

class ThreadQuickFilterEditorActivity : AppCompatActivity() {

    /**
     * Koin's viewModel delegate is lazy and scoped to this activity, so the instance survives
     * configuration changes and is resolved only on first use.
     */
    private val viewModelLazy = viewModel<ThreadQuickFilterEditorViewModel>()

    /**
     * The first read of this getter, inside composition, triggers the lazy lookup.
     */
    private val viewModel: ThreadQuickFilterEditorViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // The controller is remembered across recompositions, so the back stack is not reset.
            val navController = rememberNavController()

            // Routes are plain strings, so startDestination and each composable key must match
            // exactly.
            NavHost(
                navController = navController,
                startDestination = "MainScreen",
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = {
                    composable("MainScreen") {
                        MainThreadFilterScreen(
                            navController,
                            viewModel,
                        ) {
                            // The main screen's exit callback hands off to the activity's own back
                            // handling.
                            onBackPressed()
                        }
                    }

                    composable("ReorderingScreen") {
                        ThreadFilterReorderScreen(
                            navController,
                            viewModel,
                        )
                    }
                },
            )
        }
    }
}
