/*
 * Shows the shop info editor screen in Compose with the action bar hidden. The system back press
 * is consumed and does nothing, so the screen leaves through its close callback, which navigates
 * up.
 */
package com.linecorp.renvizo.feature.settings.account.shopinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import shopinfo.editor.ShopInfoScreen
import ui.setThemedContent

class ShopInfoEditorFragment : BaseFragment() {
    override val layout: Int = -1

    override fun hideActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so back presses are consumed only while the fragment
        // is started, and the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@ShopInfoEditorFragment
        ) {
            // no op
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val contextThemeWrapper = inflater.context
        return ComposeView(contextThemeWrapper).apply {
            setThemedContent {
                // Keyed on the fragment, so recompositions pass the same NavigateUpAction instance
                // to ShopInfoScreen.
                val navigateUp = remember(this@ShopInfoEditorFragment) {
                    NavigateUpAction(this@ShopInfoEditorFragment)
                }
                ShopInfoScreen(
                    onClose = navigateUp,
                )
            }
        }
    }
}
