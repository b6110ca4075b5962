/*
 * Hosts the dashboard as Compose content inside a fragment. onCreateView returns an empty
 * ComposeView, onViewCreated fills it with the themed DashboardScreen, and onResume runs again on
 * every resume.
 */
package com.linecorp.renvizo.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.dashboard2.DashboardScreen
import app.statusbar.StatusBarHelper
import app.ui.setThemedContent

class DashboardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        StatusBarHelper.configure(inflater.context)

        return ComposeView(inflater.context)
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host is an
     * AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        // Hides the action bar of the activity hosting the dashboard
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * The cast holds because onCreateView always returns a ComposeView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            DashboardScreen()
        }
    }

}
