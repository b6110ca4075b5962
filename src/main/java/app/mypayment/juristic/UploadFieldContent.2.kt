/*
 * Renders the upload area for one corporate document slot inside a flow row and connects its
 * actions to the verification view model and navigation. UploadFieldContent provides the hosting
 * view's context as LocalContext and composes NormalLocalizedContent under it.
 * NormalLocalizedContent passes the contract from f.d_2() and the result of enqueueLocalImageJob
 * to c.c_2.a, which returns the launcher used for picking files. Selected jobs reach the view
 * model through a remembered handler. VerificationFormUploadArea then gets the field, slot, error
 * map, a modifier and callbacks to pick, preview, delete the draft and enqueue a job.
 */
package app.mypayment.juristic

import android.net.Uri
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.mypayment.component2.VerificationFormUploadArea
import component.enqueueLocalImageJob
import form.CorporateField
import kotlin.jvm.internal.Lambda
import app.mypayment.form.CorporateErrorState
import app.mypayment.form.DocumentUploadSlot
import model.getMimeTypes
import app.mypayment.precheck.MyPaymentVerificationViewModel

private class UploadFieldContent(private val slot: DocumentUploadSlot, private val field: CorporateField, private val errorState: CorporateErrorState, private val viewModel: MyPaymentVerificationViewModel, private val isEnabled: Boolean, private val navController: NavController) : Lambda<Unit>(3), Function3<FlowRowScope, Composer?, Int, Unit> {
    override fun invoke(rowScope: FlowRowScope, composer: Composer?, changed: Int) {
        var key1 = changed
        // If the caller has not already settled whether rowScope changed, the composer is asked,
        // and the answer is merged into key1 before the skip check.
        if ((changed and 14) == 0) {
            key1 = key1 or if (composer!!.changed(rowScope)) 4 else 2
        }
        // Skips the body when the composer allows skipping and the merged flags carry no new
        // input.
        if ((key1 and 91) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(859728859, key1, -1, "com.example.app.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:660)")
        }

        val uploadSlot = slot
        val corporateField = field
        val corporateErrorState = errorState
        val verificationViewModel = viewModel
        val enabled = isEnabled
        val controller = navController
        composer!!.startReplaceableGroup(-815484051)
        // Provides the view's context again as the local context
        val viewContext = composer.consume(LocalView).context
        // Providing LocalView's context replaces any LocalContext set higher in the tree, such as
        // a context with an overridden locale. Content below therefore uses the view's own
        // context.
        CompositionLocalProvider(LocalContext.provides(viewContext), l1.c_2.e(-1866045779, true, NormalLocalizedContent(uploadSlot, corporateField, corporateErrorState, verificationViewModel, rowScope, enabled, controller), composer, 54) as Function2<Composer?, Int, Unit>, composer, ProvidedValue.`$stable` or 48)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    class NormalLocalizedContent(private val slot: DocumentUploadSlot, private val field: CorporateField, private val errorState: CorporateErrorState, private val viewModel: MyPaymentVerificationViewModel, private val scope: FlowRowScope, private val isEnabled: Boolean, private val navController: NavController) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            // Skips the body when the composer allows skipping and the changed flags carry no new
            // input.
            if ((changed and 11) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(-1866045779, changed, -1, "com.example.app.core.ui.LocalizeNormally.<anonymous> (Util.kt:128)")
            }

            composer!!.startReplaceableGroup(1446335846)
            val contract = f.d_2()
            val uploadSlot = slot
            val corporateField = field
            // errorMap() is read here for enqueueLocalImageJob and read again below for the upload
            // area. Both reads happen within the same composition.
            val errors = errorState.errorMap()
            composer.startReplaceableGroup(1446336274)
            val viewModelChanged = composer.changed(viewModel)
            var onUploadValue = composer.rememberedValue()
            // The handler is rebuilt only when the view model instance changes. This keeps the
            // callback given to enqueueLocalImageJob as the same object across recompositions.
            if (viewModelChanged || onUploadValue == Composer.Empty) {
                onUploadValue = UploadSelectionHandler(viewModel)
                composer.updateRememberedValue(onUploadValue)
            }
            val onUpload = onUploadValue as Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit>
            composer.endReplaceableGroup()
            // The value returned here is the launcher that LaunchFilePicker invokes. It is typed
            // to take an array of MIME type strings and produce a Uri.
            val launcher = c.c_2.a(contract, enqueueLocalImageJob(uploadSlot, corporateField, errors, onUpload, composer, 0), composer, 8)
            val modifier6 = RowScope.b(scope, Modifier, 1.0f, false, 2, null)
            val errorMap7 = errorState.errorMap()
            val field8 = field
            val slot9 = slot
            val isEnabled10 = isEnabled
            // LaunchFilePicker and OpenContentPreview are created anew on every recomposition,
            // unlike the three remembered callbacks around them.
            val launchPicker11 = LaunchFilePicker(launcher, slot9)
            val previewContent12 = OpenContentPreview(navController, viewModel, slot)
            composer.startReplaceableGroup(1446337864)
            // Keyed on both the view model and the slot because the closure captures both. A
            // different slot therefore gets a callback that deletes that slot's draft.
            val removeChanged = composer.changed(viewModel) or composer.changed(slot)
            var removeValue = composer.rememberedValue()
            if (removeChanged || removeValue == Composer.Empty) {
                removeValue = RemoveUploadedFile(viewModel, slot)
                composer.updateRememberedValue(removeValue)
            }
            val remove13 = removeValue as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1446337712)
            // Keyed only on the view model. This is a separate instance from onUpload, although
            // both forward jobs in the same way.
            val handlerChanged = composer.changed(viewModel)
            var handlerValue = composer.rememberedValue()
            if (handlerChanged || handlerValue == Composer.Empty) {
                handlerValue = UploadSelectionHandlerAlt(viewModel)
                composer.updateRememberedValue(handlerValue)
            }
            val selectionHandler = handlerValue as Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit>
            composer.endReplaceableGroup()
            // The upload area gets the parent's enabled flag. Picking, previewing, removing and
            // job selection all go through the callbacks built above.
            composer.call { VerificationFormUploadArea(field8, slot9, errorMap7, modifier6, isEnabled10, false, launchPicker11, previewContent12, remove13, selectionHandler, null, composer, 0, 0, 1056) }
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        private class LaunchFilePicker(private val launcher: c.h_2<Array<String>, Uri>, private val slot: DocumentUploadSlot) : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {
                // The MIME types come from the document type of the slot captured when this
                // callback was created.
                launcher.a(slot.documentType.getMimeTypes())
            }
        }

        // Opens the preview for the uploaded file, or the local image when the upload has not succeeded
        private class OpenContentPreview(private val navController: NavController, private val viewModel: MyPaymentVerificationViewModel, private val slot: DocumentUploadSlot) : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {
                // The channel id is requested before the URL check, so it is fetched even when the
                // method returns early.
                val channelId = viewModel.getChannelId()
                // A Success progression's url takes priority over the local URI. For example, an
                // upload that succeeded previews its remote url. A slot with only a local image
                // previews that URI string. With neither, nothing is opened.
                val url = (slot.progression as? UploadProgression.Success)?.url ?: slot.localImageUri?.toString() ?: return
                // Requires fileName to be set whenever a URL or local URI is available, otherwise
                // the non-null assertion throws.
                navController.navigate(VerificationScreens.ContentPreview(channelId, slot.fileName!!, url, null))
            }
        }

        private class RemoveUploadedFile(private val viewModel: MyPaymentVerificationViewModel, private val slot: DocumentUploadSlot) : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {
                // Delegates removal to the view model, using the slot captured when this callback
                // was remembered.
                viewModel.deleteFormDraft(slot)
            }
        }

        private class UploadSelectionHandler(private val viewModel: MyPaymentVerificationViewModel) : Lambda<Unit>(1), Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {
            override fun invoke(it: FileUploadScheduler.Job<DocumentUploadSlot>) {
                // Receives each job through the callback given to enqueueLocalImageJob and
                // forwards it to the view model's upload queue.
                viewModel.enqueueDocumentUpload(it)
            }
        }

        private class UploadSelectionHandlerAlt(private val viewModel: MyPaymentVerificationViewModel) : Lambda<Unit>(1), Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {
            override fun invoke(it: FileUploadScheduler.Job<DocumentUploadSlot>) {
                // Behaves exactly like UploadSelectionHandler. This instance is handed to
                // VerificationFormUploadArea rather than to enqueueLocalImageJob.
                viewModel.enqueueDocumentUpload(it)
            }
        }
    }
}
