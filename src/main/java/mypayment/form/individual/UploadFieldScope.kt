/*
 * Lays out one document upload row, with a DocumentUploadField and a link to the national ID card
 * example splitting the width. A file can be picked through an activity-result launcher, taken as
 * a photo from the camera, or chosen in the picture selector. Each resulting upload job is handed
 * to the view model's enqueueDocumentUpload. Results from the picker go through
 * rememberUploadResultHandler, which receives the slot, the field and the error manager, so that
 * it can attach problems to this field.
 */
package mypayment.form.individual

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.linecorp.oaplus.core.ui.LocalizeNormally
import com.linecorp.oaplus.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.oaplus.feature.mypayment.presentation.form.VerificationScreens

import app.common2.FileUploadScheduler

import f.d_2

import form.GeneralInfoField

import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.GeneralErrorState

import uploadfield.DocumentExampleLink
import uploadfield.DocumentUploadField
import uploadfield.rememberUploadResultHandler

import app.mypayment.precheck.MyPaymentVerificationViewModel

class UploadFieldScope(
    private val slot: DocumentUploadSlot,
    private val field: GeneralInfoField,
    private val errorState: GeneralErrorState,
    private val viewModel: MyPaymentVerificationViewModel,
    private val enabled: Boolean,
    private val navController: NavController
) {
    @Composable
    fun RowScope.renderUploadField() {
        LocalizeNormally {
            // This lambda is remembered per view model, so the result handler receives the same
            // function across recompositions instead of a new one each time.
            val uploadScheduler = remember(viewModel) {
                { item: FileUploadScheduler.Job<DocumentUploadSlot> -> viewModel.enqueueDocumentUpload(item) }
            }
            // When onPickFile fires, the slot is passed as the launch input. The result comes back
            // to the handler built for this slot and field.
            val launcher = rememberLauncherForActivityResult(
                d_2(),
                rememberUploadResultHandler(slot, field, errorState.errorManager, uploadScheduler)
            )
            // This callback is keyed on both the view model and the slot, so a different slot
            // rebuilds it and the selector never opens for a stale slot.
            val showPictureSelector = remember(viewModel, slot) {
                { viewModel.showPictureSelector(slot) }
            }
            val enqueueUpload = remember(viewModel) {
                { item: FileUploadScheduler.Job<DocumentUploadSlot> -> viewModel.enqueueDocumentUpload(item) }
            }
            DocumentUploadField(
                field,
                slot,
                errorState.errorManager,
                Modifier.weight(1F),
                enabled,
                onPickFile = { launcher.launch(slot) },
                onTakePhoto = { viewModel.showCamera(navController, slot) },
                onShowPictureSelector = showPictureSelector,
                onUpload = enqueueUpload
            )
        }
        // This link sits outside LocalizeNormally. With weight 1F on both children, each gets an
        // equal share, for example 180 of 360 available width units.
        DocumentExampleLink(
            AvailableDocumentExample.NationalIdCard,
            {
                navController.navigate(
                    VerificationScreens.ExampleDocument(
                        viewModel.channelId,
                        AvailableDocumentExample.NationalIdCard,
                        null
                    )
                )
            },
            Modifier.weight(1F)
        )
    }
}
