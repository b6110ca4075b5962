/*
 * Shows an optional update dialog in Compose with two choices. Update calls openPlayStore and then
 * dismisses. Skip records the remote version through the activity-scoped UpdateViewModel and then
 * dismisses. The remote version arrives as a fragment argument: newInstance sets it and onAttach
 * reads it back before the view exists, so the skip handler can use it. Back presses and outside
 * touches are off because isCancelable is set to false in onViewCreated.
 */
package app.update.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.extensions.openPlayStore
import app.resources2.StyleIds
import app.sessionexpired.ComposeDialogFragment
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import app.ui.setThemedContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.compose.material.Text
import update.UpdateViewModel

class AppSoftUpdateDialogFragment : ComposeDialogFragment() {

    companion object {
        fun newInstance(remoteCurrentAppVersion: String): AppSoftUpdateDialogFragment {
            return AppSoftUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onAttach.
                    putString("remoteCurrentAppVersion", remoteCurrentAppVersion)
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so the skip is recorded on the same instance the activity holds
     * rather than one tied to this fragment.
     */
    private val appUpdateDialogViewModel: UpdateViewModel by activityViewModel()

    private lateinit var remoteCurrentAppVersion: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the argument is absent, the property stays unset, and the skip click would then throw
        // UninitializedPropertyAccessException.
        arguments?.getString("remoteCurrentAppVersion")?.let {
            remoteCurrentAppVersion = it
        }
    }

    /**
     * A cancel leads to the store, the same as the update button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        openAppStore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        (view as ComposeView).setThemedContent {
            CallToActionDialogContent(
                title = { Text(stringResource(StyleIds.softUpdateTitle)) },
                message = { Text(stringResource(StyleIds.softUpdateMessage)) }
            ) {
                Button(
                    onClick = {
                        openAppStore()
                        dismiss()
                    },
                    modifier = Modifier.h()
                ) {
                    Text(stringResource(StyleIds.softUpdateButton))
                }
                CtaSpacer()
                OutlinedButton(
                    onClick = {
                        appUpdateDialogViewModel.skipAppVersion(remoteCurrentAppVersion)
                        dismiss()
                    },
                    modifier = Modifier.h()
                ) {
                    Text(stringResource(StyleIds.softUpdateOutlinedButton))
                }
            }
        }
    }

    private fun openAppStore() {
        requireContext().openPlayStore()
    }
}
