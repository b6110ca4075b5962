/*
 * Shows a Compose sheet inside a fragment drawn edge to edge. onCreate switches off decor fitting
 * before any view exists, and onCreateView returns a bare ComposeView whose insets listener pads
 * it by the system bar sizes. onViewCreated then fills that view with themed content. onResume
 * hides the activity's support action bar each time the fragment comes back to the foreground.
 */
package com.linecorp.renvizo.feature.welmetia.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import ui.setThemedContent
import app.welmetia.ui.WelmeTiaComposables

class WelmeTiaFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the Compose surface full-bleed under system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                applyWindowInsets(v, insets)
            }
        }
    }

    /**
     * The padding uses the visible bar insets, while the amount consumed ignores visibility. So
     * the insets returned to descendants are reduced by the full bar size even while the bars are
     * hidden.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val windowSystemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Pushes the composable clear of the system bars via outer padding.
        view.updatePadding(
            left = windowSystemInsets.left,
            top = windowSystemInsets.top,
            right = windowSystemInsets.right,
            bottom = windowSystemInsets.bottom,
        )

        // Consume system bar insets.
        val systemInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        return windowInsets.inset(systemInsets)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            WelmeTiaComposables.SheetContent()
        }
    }
}
