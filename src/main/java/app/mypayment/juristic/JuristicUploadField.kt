/*
 * Renders upload slots for a corporate verification form inside a column. Each slot gets a system
 * document picker and an upload area. A picked document goes through createFormPickerResultHandler
 * and then to viewModel.handleSelection. Previewing a slot opens the ContentPreview screen, and
 * deleting it calls viewModel.removeFile. JuristicUploadField also puts a registration-certificate
 * example beside the upload area, and ContentPreviewField shows the upload area alone.
 */
package app.mypayment.juristic

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import app.common2.UploadProgression
import app.mypayment.component2.ExampleDocumentPreview
import app.mypayment.component2.VerificationFormUploadArea
import app.mypayment.component.createFormPickerResultHandler
import app.mypayment.form.CorporateErrorState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.getMimeTypes
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import form.CorporateField

/**
 * Lays out the upload area and the example preview as two children of the column, each with weight
 * 1f, so they split the remaining height equally.
 */
@Composable
private fun ColumnScope.JuristicUploadField(
    slot: DocumentUploadSlot,
    corporateField: CorporateField,
    errorState: CorporateErrorState,
    viewModel: MyPaymentVerificationViewModel,
    enabled: Boolean,
    navController: NavController,
) {
    // Use the view's own context, so the upload area keeps the app's normal locale
    CompositionLocalProvider(LocalContext provides LocalView.current.context) {
        // OpenDocument takes an array of MIME types and returns the chosen Uri, or null if the
        // user cancels. The callback is remembered per viewModel, so it keeps the same instance
        // across recompositions until the view model changes.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = createFormPickerResultHandler(
                slot, corporateField,
                errorState.corporateInfoErrors,
                remember(viewModel) { { result -> viewModel.handleSelection(result) } }
            )
        )
        // The picker launches with the MIME types for slot.fileType(), so the user can only pick
        // files of the type the slot expects. onDelete is keyed on both viewModel and slot, so it
        // is rebuilt when a different slot is passed.
        VerificationFormUploadArea(
            field = corporateField,
            slot = slot,
            errors = errorState.corporateInfoErrors,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            action = { launcher.launch(getMimeTypes(slot.fileType())) },
            previewAction = {
                val verificationId = viewModel.verificationId()
                // Prefer the uploaded file, fall back to the locally picked one
                val uri = (slot.progression as? UploadProgression.Uploaded)?.url
                    ?: slot.localImageUri?.toString()
                if (uri != null) {
                    // Navigation only happens when there is a uri to show. For example, a slot
                    // that is still uploading but has a local pick previews the local Uri string.
                    navController.navigate(
                        VerificationScreens.ContentPreview(verificationId, slot.documentName()!!, uri, null)
                    )
                }
            },
            onDelete = remember(viewModel, slot) { { viewModel.removeFile(slot) } },
            onSelect = remember(viewModel) { { result -> viewModel.handleSelection(result) } },
        )
    }
    // The verification id is read when the user clicks, not when the function composes, so the
    // navigation uses the view model's current value.
    ExampleDocumentPreview(
        exampleDocument = AvailableDocumentExample.JuristicRegistrationCertificate,
        action = {
            navController.navigate(
                VerificationScreens.DocumentExample(
                    viewModel.verificationId(),
                    AvailableDocumentExample.JuristicRegistrationCertificate
                )
            )
        },
        modifier = Modifier.weight(1f)
    )
}


/**
 * Works the same as JuristicUploadField but has no example preview, so the upload area is the only
 * weighted child this adds to the column.
 */
@Composable
private fun ColumnScope.ContentPreviewField(
    slot: DocumentUploadSlot,
    corporateField: CorporateField,
    errorState: CorporateErrorState,
    viewModel: MyPaymentVerificationViewModel,
    enabled: Boolean,
    navController: NavController,
) {
    // Use the view's own context, so the upload area keeps the app's normal locale
    CompositionLocalProvider(LocalContext provides LocalView.current.context) {
        // Works the same as the launcher in JuristicUploadField: a cancelled pick returns null,
        // and the selection callback is remembered per viewModel.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = createFormPickerResultHandler(
                slot, corporateField,
                errorState.corporateInfoErrors,
                remember(viewModel) { { result -> viewModel.handleSelection(result) } }
            )
        )

        VerificationFormUploadArea(
            field = corporateField,
            slot = slot,
            errors = errorState.corporateInfoErrors,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            action = { launcher.launch(getMimeTypes(slot.fileType())) },
            previewAction = {
                val verificationId = viewModel.verificationId()
                // Prefer the uploaded file, fall back to the locally picked one
                val uri = (slot.progression as? UploadProgression.Uploaded)?.url
                    ?: slot.localImageUri?.toString()
                if (uri != null) {
                    // Opens the same preview screen as JuristicUploadField, using the uploaded URL
                    // first and the local Uri as a fallback.
                    navController.navigate(
                        VerificationScreens.ContentPreview(verificationId, slot.documentName()!!, uri, null)
                    )
                }
            },
            onDelete = remember(viewModel, slot) { { viewModel.removeFile(slot) } },
            onSelect = remember(viewModel) { { result -> viewModel.handleSelection(result) } },
        )
    }
}
