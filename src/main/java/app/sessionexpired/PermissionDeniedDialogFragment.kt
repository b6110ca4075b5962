/*
 * Shows a dialog with a permission-denied title, an 8 dp spacer as its body and one full-width OK
 * button. Pressing OK sends PermissionDeniedOK to the activity's ErrorDialogViewModel and closes
 * the dialog. A cancel sends DialogCancel instead.
 */
package app.sessionexpired

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources2.StringIds
import ui.setThemedContent

/**
 * 権限なしの場合に表示するダイアログ
 */
class PermissionDeniedDialogFragment : ComposeDialogFragment() {

    /**
     * This is the same activity-scoped instance the base class holds, so the events reach any
     * observer in the activity.
     */
    private val errorDialogViewModel by activityViewModel<ErrorDialogViewModel>()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        errorDialogViewModel.sendEvent(DialogEvent.DialogCancel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateDialog has applied isCancelableDialog, so false overrides it.
        isCancelable = false

        (view as ComposeView).setThemedContent {
            // This sets the content again after super.onViewCreated set the inherited content
            // lambda.
            CallToActionDialogContent(
                title = { Text(text = stringResource(id = StringIds.message_permission_denied_title)) },
                body = { Spacer(modifier = Modifier.size(8.dp)) },
            ) {
                // The event is sent before dismiss() closes the dialog.
                Button(
                    onClick = {
                        errorDialogViewModel.sendEvent(DialogEvent.PermissionDeniedOK)
                        dismiss()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(id = StringIds.label_ok))
                }
            }
        }
    }
}
