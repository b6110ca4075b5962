/*
 * Shows Compose UI inside a DialogFragment, taking the UI from the content lambda that subclasses
 * override. The constructor flag decides the window size: full height with a full-screen theme
 * when true, otherwise wrapped height. onCreateView runs before onViewCreated. It logs the
 * opening, builds errorHandler from the activity-scoped ErrorDialogViewModel and returns a
 * ComposeView. onViewCreated then casts that view and fills it.
 */
package app.sessionexpired

import app.analytics2.FragmentTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.auth3.AuthService
import com.linecorp.renvizo.common.base.presentation.CommonErrorHandler
import com.linecorp.renvizo.common.base.presentation.FragmentErrorHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.repository.ChannelPreferences
import resources.StyleIds
import ui.setThemedContent

/**
 * Dialog based on Compose
 *
 * @property content content to display inside dialog
 */
open class ComposeDialogFragment protected constructor(
    private val fullScreen: Boolean = false,
) : DialogFragment() {

    /**
     * Scoped to the activity, so every dialog in the same activity shares this instance and its
     * events.
     */
    private val errorDialogViewModel by activityViewModel<ErrorDialogViewModel>()

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var errorHandler: CommonErrorHandler

    private val sharedState by inject<ChannelPreferences>()
    private val authRepository by inject<AuthService>()
    private val crashlyticsLogger by inject<FragmentTracker>()

    /**
     * The default draws nothing, so a subclass that doesn't override it shows an empty dialog.
     */
    protected open val content: @Composable () -> Unit = {}

    protected open fun setDialogCancelable(flag: Boolean) {
        isCancelable = flag
    }

    /**
     * Read in onCreateDialog to set cancelability; by default it just returns the current
     * isCancelable.
     */
    protected open val isCancelableDialog: Boolean
        get() = isCancelable

    override fun getTheme(): Int {
        return if (fullScreen) {
            StyleIds.fullScreenDialog
        } else {
            super.getTheme()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Width always fills the screen; with fullScreen false the window is MATCH_PARENT wide
            // and WRAP_CONTENT tall.
            it.window?.setLayout(MATCH_PARENT, if (fullScreen) MATCH_PARENT else WRAP_CONTENT)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // This is where an override of isCancelableDialog takes effect.
            isCancelable = isCancelableDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        crashlyticsLogger.logFragmentOpened(this)

        errorHandler = FragmentErrorHandler(this, errorDialogViewModel)

        val context = inflater.context
        return ComposeView(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setThemedContent {
            // The cast holds because onCreateView always returns a ComposeView.
            content()
        }
    }

    companion object
}
