/*
 * Shows a consent dialog that cannot be cancelled, whose Compose content holds a checkbox state
 * and a list of error messages. Submitting while checked calls the shared view model's accept, and
 * its acceptState then drives the UI: loading shows a progress dialog, success dismisses, and an
 * error goes to the common handler. Submitting unchecked adds a required-consent error. The terms
 * and privacy links open other screens through activity-result launchers.
 */
package app.consent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.Dialog
import app.resources2.StyleIds
import app.sessionexpired.ComposeDialogFragment
import app.ui.setThemedContent
import com.linecorp.renvizo.settings.presentation.legalterms.privacyPolicyContract
import com.linecorp.renvizo.settings.presentation.termsofservice.TermsOfServiceContract
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import result.UiResult
import viewmodel.AcceptConsentViewModel

/**
 * A dialog to ask for consent.
 */
internal class AcceptConsentDialogFragment : ComposeDialogFragment(true) {
    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments.
     */
    private val viewModel: AcceptConsentViewModel by activityViewModel()
    /**
     * Launchers are registered in field initializers because registerForActivityResult must run
     * before the fragment is created; calling it later throws.
     */
    private val acceptLauncher: ActivityResultLauncher<TermsOfServiceContract.TermsOfServiceInput> =
        registerForActivityResult(
            TermsOfServiceContract(),
        ) { onAccepted(it) }
    private val declineLauncher: ActivityResultLauncher<Unit?> = registerForActivityResult(privacyPolicyContract()) {
        onDeclined(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setDialogCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Notifies the view model before the base dismissal, on every dismissal path, including
        // the one after a successful accept.
        viewModel.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setThemedContent {
            var isChecked by remember { mutableStateOf(false) }
            val consents = remember { mutableStateListOf<String>() }
            // Null until the flow first emits, so neither branch of the effect below fires and no
            // progress dialog shows.
            val uiState =
                viewModel.acceptState.collectAsState(initial = null)

            // Keyed on the state, so each new result is handled once.
            LaunchedEffect(uiState.value) {
                val result = uiState.value
                if (result is UiResult.Error) {
                    errorHandler.handleCommonError(result.throwable)
                } else if (result is UiResult.Success) {
                    dismiss()
                }
            }

            // Runs on first composition and on every checkbox change, so toggling the checkbox
            // clears any error shown.
            LaunchedEffect(isChecked) {
                consents.clear()
            }
            if (uiState.value == UiResult.Loading) {
                // The empty onDismissRequest keeps the progress dialog up until the state leaves
                // Loading.
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator()
                }
            }
            AcceptConsentScreen(
                accepted = isChecked,
                errors = consents,
                onAcceptanceChange = { isChecked = it },
                onNavigateToTermsOfService = {
                    acceptLauncher.launch(TermsOfServiceContract.TermsOfServiceInput(true))
                },
                onNavigateToPrivacyPolicy = { declineLauncher.launch(null) },
                onSubmit = {
                    if (isChecked) {
                        viewModel.accept()
                    } else {
                        val errorMessage = requireContext()
                            .getString(StyleIds.consentRequiredError)
                        // Keeps the same message from being listed twice when submit is pressed
                        // repeatedly while unchecked.
                        if (!consents.contains(errorMessage)) {
                            consents.add(errorMessage)
                        }
                    }
                },
            )
        }
    }

    private fun onAccepted(tosResult: Unit) {
        // do nothing
    }

    private fun onDeclined(ppResult: Unit) {
        // do nothing
    }

    companion object {
        internal fun newInstance(): AcceptConsentDialogFragment =
            AcceptConsentDialogFragment()
    }
}
