/*
 * Shows a dialog saying the target channel does not exist, with one button that only closes it.
 * The fragment takes its title, message and button label from FailureTargetComposables and lays
 * them out with CallToActionDialogContent inside themed content. Callers create it through
 * newInstance.
 */
package app.channel.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.ui.ComposeDialogFragment
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.setThemedContent

class FailureTargetChannelNotExistsDialogFragment : ComposeDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button and taps outside cannot close it, so the button is the only way out.
        setCancelable(false)

        (view as ComposeView).setThemedContent {
            CallToActionDialogContent(
                title = FailureTargetComposables.titleText,
                message = FailureTargetComposables.messageText,
                cta = {
                    Button(
                        onClick = ::dismiss,
                        modifier = Modifier.h(),
                        content = FailureTargetComposables.button
                    )
                }
            )
        }
    }

    companion object {
        fun newInstance(): DialogFragment {
            return FailureTargetChannelNotExistsDialogFragment()
        }
    }
}
