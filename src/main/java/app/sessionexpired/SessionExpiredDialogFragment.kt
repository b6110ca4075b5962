/*
 * Shows a themed Compose dialog that tells the user the session expired and offers one button. The
 * button sends a SessionExpiredOK event to the view model shared with the activity. The content
 * watches that model's session-expired event and dismisses the dialog shortly after a non-null
 * value appears. Back press and outside touches are turned off, so that event is the only way the
 * dialog closes.
 */
package app.sessionexpired

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.livedata.observeAsState
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.Text
import app.ui.setThemedContent
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SessionExpiredDialogFragment : ComposeDialogFragment() {

    private val errorDialogViewModel: ErrorDialogViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Prevent dismissal by back press or by touching outside
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            val sessionExpiredEvent by errorDialogViewModel.sessionExpiredEvent.observeAsState()
            // Keyed on the event, so the effect restarts and the delay begins again each time a
            // different value arrives; a null initial value does nothing.
            LaunchedEffect(sessionExpiredEvent) {
                if (sessionExpiredEvent != null) {
                    // Dismiss shortly after an event arrives
                    delay(50L)

                    dismiss()
                }
            }

            CallToActionDialogContent(
                title = { Text(text = stringResource(R.string.session_expired_title)) },
                body = { Text(text = stringResource(R.string.session_expired_body)) },
            ) {
                Button(
                    onClick = { errorDialogViewModel.sendEvent(DialogEvent.SessionExpiredOK) },
                    modifier = Modifier.h(),
                ) {
                    Text(text = stringResource(R.string.session_expired_ok))
                }
            }
        }
    }
}
