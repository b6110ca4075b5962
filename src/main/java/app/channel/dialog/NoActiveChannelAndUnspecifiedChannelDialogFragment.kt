/*
 * Shows a dialog for when no channel is active and none was specified. Its single button sends the
 * user to the account list destination. The title, message and button label come from
 * NoActiveChannelComposables. The click handler navigates first and only then calls dismiss.
 */
package app.channel.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.common2.ResourceUtils
import app.ui.ComposeDialogFragment
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.setThemedContent

class NoActiveChannelAndUnspecifiedChannelDialogFragment : ComposeDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button and outside taps are ignored, so the user can only leave through the
        // button.
        setCancelable(false)

        (view as ComposeView).setThemedContent {
            // requireContext and findNavController are called before dismiss in the click handler,
            // and both need the fragment to be attached.
            CallToActionDialogContent(
                title = NoActiveChannelComposables.titleText,
                message = NoActiveChannelComposables.messageText,
                cta = {
                    Button(
                        onClick = {
                            // The destination id is resolved by its resource name at runtime.
                            findNavController().navigate(
                                ResourceUtils.getResourceId(
                                    requireContext(),
                                    "id",
                                    "nav_accountList"
                                )
                            )
                            dismiss()
                        },
                        modifier = Modifier.h(),
                        content = NoActiveChannelComposables.button
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, since the dialog reads no input.
         */
        fun newInstance(): DialogFragment {
            return NoActiveChannelAndUnspecifiedChannelDialogFragment()
        }
    }
}
