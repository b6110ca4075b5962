/*
 * Shows a Compose update dialog inside a dialog fragment that can't be closed by back press or
 * outside touch. Cancelling is switched off both when the dialog is built and again once the view
 * exists, and then the content is set on the fragment's ComposeView. Its single button calls
 * openPlayStore.
 */
package app.update.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.extensions.openPlayStore
import app.resources2.StyleIds
import app.sessionexpired.ComposeDialogFragment
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.setThemedContent
import androidx.compose.material.Text

class AppForceUpdateDialogFragment : ComposeDialogFragment() {
    companion object {
        fun newInstance(): AppForceUpdateDialogFragment = AppForceUpdateDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the base dialog is built so that back presses don't cancel it. Outside
        // touches are blocked on the returned dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        (view as ComposeView).setThemedContent {
            // Read during composition because the click lambda runs outside it and can't read
            // LocalContext itself.
            val context = LocalContext.current
            CallToActionDialogContent(
                title = { Text(stringResource(StyleIds.forceUpdateTitle)) },
                message = { Text(stringResource(StyleIds.forceUpdateMessage)) }
            ) {
                // Clicking never dismisses, so the dialog is still showing if the user comes back
                // without updating.
                Button(
                    onClick = { context.openPlayStore() },
                    modifier = Modifier.h()
                ) {
                    Text(stringResource(StyleIds.forceUpdateButton))
                }
            }
        }
    }
}
