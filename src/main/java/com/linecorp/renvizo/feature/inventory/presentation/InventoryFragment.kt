/*
 * Shows the inventory screen as Compose content inside a fragment. onCreateView returns an empty
 * ComposeView, and onViewCreated fills it with themed content from InventoryComposables. onResume
 * hides the activity's support action bar.
 */
package com.linecorp.renvizo.feature.inventory.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.inventory.ui.InventoryComposables
import ui.setThemedContent
import com.linecorp.renvizo.common.base.presentation.BaseFragment

class InventoryFragment : BaseFragment() {

    override val layout: Int get() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated here. onViewCreated casts the view back to ComposeView, so this
        // must stay a ComposeView.
        return ComposeView(inflater.context)
    }

    /**
     * The bar is hidden on every resume, so it is hidden again when this fragment comes back to
     * the front. The cast throws if the host activity is not an AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            InventoryComposables.content()
        }
    }
}
