/*
 * Renders a document upload area beside a fixed national ID card example inside a column, each
 * with weight 1f. Picking a file goes through an OpenDocument launcher whose result handler sends
 * upload jobs to the view model's queue. Preview, clear and example clicks either navigate or call
 * the view model. Slot, field, error state and form restriction are constructor fields read on
 * every composition.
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
import app.mypayment.component2.createFormPickerResultHandler
import form.ContactPersonField
import app.mypayment.form.CorporateErrorState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.getMimeTypes
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens

/** Upload field followed by the national ID card example. */
private class UploadFieldContent(
    private val slot: DocumentUploadSlot,
    private val field: ContactPersonField,
    private val state: CorporateErrorState,
    private val viewModel: MyPaymentVerificationViewModel,
    private val form: MyPaymentFormRestriction.CynoRex,
    private val navController: NavController,
) {
    /**
     * Holds all the drawing; it takes the scope because Modifier.weight exists only on
     * ColumnScope.
     */
    @Composable
    private fun renderUploadField(scope: ColumnScope) {
        // Provides the hosting view's context as LocalContext, so lookups inside that go through
        // LocalContext find that context instead of one an outer provider swapped in, such as a
        // locale-wrapped context.
        CompositionLocalProvider(LocalContext provides LocalView.current.context) {
            // The launcher's result handler comes from createFormPickerResultHandler, built from
            // the slot, field and current errors. It hands each upload job to
            // enqueueDocumentUpload.
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenDocument(),
                onResult = createFormPickerResultHandler(
                    slot = slot,
                    field = field,
                    currentErrors = state.contactPersonInfoErrors,
                    onUploadStateChanged = remember(viewModel) {
                        { job -> viewModel.enqueueDocumentUpload(job) }
                    },
                ),
            )
            // In a column, weight sizes children along the vertical axis, so two children with
            // weight 1f each take half of the remaining space.
            val halfWidthModifier = with(scope) { Modifier.weight(1f) }
            // isRequired is true when the form's contact-person document details are complete.
            // Preview uses the uploaded URL if progression is Success, otherwise the local URI
            // string, and returns without navigating if neither exists. slot.fileName must be
            // non-null whenever a URL is found, because it is asserted with !!. onClearSlot is
            // rebuilt when the slot changes.
            VerificationFormUploadArea(
                field = field,
                slot = slot,
                errors = state.contactPersonInfoErrors,
                modifier = halfWidthModifier,
                isRequired = form.getContactPersonDocuments().getDocumentDetails().isComplete(),
                onPickImage = { launcher.launch(slot.documentType.getMimeTypes()) },
                onPreviewImage = {
                    val uri = viewModel.channelId
                    val url = (slot.progression as? UploadProgression.Success)?.url
                        ?: slot.localImageUri?.toString()
                        ?: return@VerificationFormUploadArea
                    navController.navigate(
                        route = VerificationScreens.ContentPreview(uri, slot.fileName!!, url),
                    )
                },
                onClearSlot = remember(viewModel, slot) {
                    { viewModel.releaseSlot(slot) }
                },
                onUploadStateChanged = remember(viewModel) {
                    { job -> viewModel.enqueueDocumentUpload(job) }
                },
            )
        }
        // Sits outside the provider block, so it sees the outer LocalContext. A click navigates to
        // the example screen with the view model's channel id.
        ExampleDocumentPreview(
            example = AvailableDocumentExample.NationalIdCard,
            onClickExampleDocument = {
                navController.navigate(
                    VerificationScreens.ExampleDocument(
                        channelId = viewModel.channelId,
                        documentExample = AvailableDocumentExample.NationalIdCard,
                    ),
                )
            },
            modifier = with(scope) { Modifier.weight(1f) },
        )
    }

    /**
     * Composing the object with a ColumnScope delegates straight to renderUploadField.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        renderUploadField(scope = scope)
    }
}
