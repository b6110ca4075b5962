/*
 * Hosts Compose content in a dialog, where a subclass supplies content and may pass fullScreen.
 * onCreateDialog removes the title bar, makes the window full width and either full height or as
 * tall as its content, and clears its background, then applies shouldCancel. onCreateView records
 * the screen with Tracker and returns an empty ComposeView, which onViewCreated fills with the
 * themed content.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import tracking.Tracker
import tracking.trackScreen

open class ComposeDialogFragment protected constructor(
    private val fullScreen: Boolean = false
) : DialogFragment() {

    protected open val content: @Composable () -> Unit = {}

    @StyleRes
    override fun getTheme(): Int {
        return if (fullScreen) R.style.FullScreenDialog else super.getTheme()
    }

    /**
     * The default returns the current isCancelable, so cancelability only changes when a subclass
     * overrides this.
     */
    protected open fun shouldCancel(): Boolean {
        return isCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }.also {
            isCancelable = shouldCancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Tracker.trackScreen(this)
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setThemedContent {
            content()
        }
    }

    companion object
}
