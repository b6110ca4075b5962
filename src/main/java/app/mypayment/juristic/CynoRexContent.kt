/*
 * Renders the upload fields of a juristic verification form as function objects that the Compose
 * runtime calls with a Composer and change flags. Each startReplaceableGroup is paired with an
 * endReplaceableGroup so the slot table stays aligned. Contact-person error text is shown under a
 * remembered Context whose locale is Language.Thai, while the upload area is shown under the
 * LocalView's own context. In the upload area, an OpenDocument launcher passes picked files
 * through createFormPickerResultHandler to a callback that ends in viewModel.submitUpload. The
 * label stores a value from its last text line through setPowerHeight, and ComputeIndexLambda
 * reads that value back as an Int.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavController
import app.common2.FileUploadScheduler
import app.common2.Language
import app.common2.UploadProgression
import app.mypayment.component2.VerificationFormUploadArea
import app.mypayment.component2.createFormPickerResultHandler
import app.mypayment.di.ResourceIds
import form.ContactPersonField
import app.mypayment.form.CorporateErrorState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.mimeTypes
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.ui.appendMaskChar
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import error.errorMessages
import kotlin.math.roundToInt
import s0.z3_2

/**
 * Composable content of the upload fields of the juristic verification form,
 * together with the callbacks those fields use.
 */
class CynoRexContent {

    /**
     * Shows the contact person's error messages with a Thai-localized context.
     */
    class ThaiContextFormField(
        val corporateErrors: CorporateErrorState,
        val contactPerson: ContactPersonField,
    ) : Function3<t.e_2, Composer, Int, Unit> {

        /**
         * Runs as a composable with a receiver scope that it never reads, so the changed flags
         * only feed the trace call and there is no skip check at this level.
         */
        override fun invoke(
            scope: t.e_2,
            composer: Composer,
            changed: Int,
        ) {
            // Trace start and end are both gated on isTraceInProgress, so either both run or
            // neither does within one call.
            if (isTraceInProgress()) {
                traceEventStart(319311392, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:259)")
            }
            run {
                // Closed at the matching endReplaceableGroup after the provider, and the group key
                // must stay the same between compositions.
                composer.startReplaceableGroup(-1316417313)
                val contextForTemporary = composer.consume(LocalConfiguration)
                val context = composer.consume(LocalContext)
                composer.startReplaceableGroup(-164282202)
                // Returns true when the Configuration differs from the previous composition, for
                // example after rotation or a system locale change, so the Thai context is rebuilt
                // from the new values.
                val configurationChanged = composer.changed(contextForTemporary)
                var remembered = composer.rememberedValue()
                // Composer.Empty means the slot has never been written, which is the case on the
                // first composition.
                if (configurationChanged || remembered == Composer.Empty) {
                    // Copy constructor, so setting the locale on this copy leaves the ambient
                    // Configuration untouched.
                    val configuration = Configuration(contextForTemporary)
                    configuration.setLocale(Language.Thai.locale)
                    // The new Context resolves resources with the Thai locale and otherwise
                    // behaves like the base LocalContext.
                    remembered = context.createConfigurationContext(configuration)
                    composer.updateRememberedValue(remembered)
                }
                // Only a Context is ever written to this remembered slot, so the cast matches what
                // the branch above stored.
                val thaiContext = remembered as Context
                composer.endReplaceableGroup()
                // Every read of LocalContext inside the lambda gets thaiContext, so resource
                // lookups there use the Thai configuration.
                CompositionLocalProvider(LocalContext provides thaiContext, rememberComposableLambda(1529304095, true, { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 11) != 2 || !innerComposer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(1529304095, innerChanged, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                        }
                        innerComposer.startReplaceableGroup(-1319989283)
                        // The error entry for this contactPerson is looked up from the corporate
                        // error state on every composition.
                        z3_2.b(errorMessages(corporateErrors.contactPersonInfoErrors[contactPerson], innerComposer, 8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070)
                        innerComposer.endReplaceableGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        // Keeps the previous output of this group unchanged.
                        innerComposer.skipToGroupEnd()
                    }
                }, composer, 54), composer, ProvidedValue.`$stable` or 48)
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Upload area of a document slot, shown with the view's own context.
     */
    class FormUploadFieldContent(
        val slot: DocumentUploadSlot,
        val contactPerson: ContactPersonField,
        val corporateErrors: CorporateErrorState,
        val viewModel: MyPaymentVerificationViewModel,
        val intended: Boolean,
        val navController: NavController,
    ) : Function3<FlowRowScope, Composer, Int, Unit> {

        /**
         * Opens the document picker with the slot's accepted MIME types.
         */
        class LaunchPickerAction(
            val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
            val slot: DocumentUploadSlot,
        ) : Function0<Unit> {

            override fun invoke() {
                // The picker opens filtered to the document type's MIME list, and its result goes
                // to the callback registered with the launcher.
                return launcher.launch(slot.documentType.mimeTypes)
            }
        }

        /**
         * Opens the preview screen with the uploaded URL, or else the local image.
         */
        class OpenPreviewAction(
            val navController: NavController,
            val viewModel: MyPaymentVerificationViewModel,
            val slot: DocumentUploadSlot,
        ) : Function0<Unit> {

            override fun invoke() {
                // channelId becomes the first argument of the preview route.
                val status = viewModel.channelId
                val success = slot.progression as? UploadProgression.Success
                // The uploaded URL wins over the local file. A Success with a url previews that
                // url, a pending upload with a localImageUri previews the URI string, and with
                // neither the action returns without navigating.
                val preview = success?.url ?: slot.localImageUri?.toString() ?: return
                // fileName must be non-null here, because `!!` throws NullPointerException
                // otherwise.
                navController.navigate(VerificationScreens.ContentPreview(status, slot.fileName!!, preview, null))
            }
        }

        /**
         * Delegates removal of this slot's file to the view model.
         */
        class RemoveFileAction(
            val viewModel: MyPaymentVerificationViewModel,
            val slot: DocumentUploadSlot,
        ) : Function0<Unit> {

            override fun invoke() {
                return viewModel.removeFile(slot)
            }
        }

        /**
         * A newly chosen file's job goes straight to submitUpload.
         */
        class FileSelectedHandler(
            val viewModel: MyPaymentVerificationViewModel,
        ) : Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {

            fun onFileChanged(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
                return viewModel.submitUpload(job)
            }

            override fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
                onFileChanged(job)
            }
        }

        /**
         * A replacing file takes the same submitUpload route as a first selection, so both are
         * handled alike by the view model.
         */
        class FileReplacedHandler(
            val viewModel: MyPaymentVerificationViewModel,
        ) : Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {

            fun onFileReplaced(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
                return viewModel.submitUpload(job)
            }

            override fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
                onFileReplaced(job)
            }
        }

        override fun invoke(
            scope: FlowRowScope,
            composer: Composer,
            changed: Int,
        ) {
            var dirty = changed
            // When the caller has not settled whether scope changed, the composer is asked, and
            // the answer is recorded in the dirty flags.
            if ((changed and 14) == 0) {
                dirty = dirty or if (composer.changed(scope)) 4 else 2
            }
            // The skip check uses dirty, so a changed scope forces the body to run.
            if ((dirty and 91) != 18 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(652407530, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:264)")
                }
                composer.startReplaceableGroup(-815484051)
                // The view's own context, not any context provided by an enclosing LocalContext,
                // is what content below this point reads.
                val view = composer.consume(LocalView)
                // The scope is passed on as uploadScope so the upload area can be laid out within
                // the enclosing FlowRow.
                CompositionLocalProvider(LocalContext provides view.context, rememberComposableLambda(-1866045779, true, LocalizeNormallyContent(slot, contactPerson, corporateErrors, viewModel, scope, intended, navController), composer, 54), composer, ProvidedValue.`$stable` or 48)
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        /**
         * Document picker and upload area of the slot.
         */
        class LocalizeNormallyContent(
            val slot: DocumentUploadSlot,
            val contactPerson: ContactPersonField,
            val corporateErrors: CorporateErrorState,
            val viewModel: MyPaymentVerificationViewModel,
            val uploadScope: FlowRowScope,
            val intended: Boolean,
            val navController: NavController,
        ) : Function2<Composer, Int, Unit> {

            /**
             * Builds the picker launcher and callbacks, then hands them to
             * VerificationFormUploadArea.
             */
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1866045779, changed, -1, "com.linecorp.renvizo.core.ui.LocalizeNormally.<anonymous> (Util.kt:128)")
                    }
                    composer.startReplaceableGroup(-1319993338)
                    // OpenDocument takes an array of MIME types and yields the picked Uri, or null
                    // when the picker is dismissed.
                    val contract = ActivityResultContracts.OpenDocument()
                    val pickerErrors = corporateErrors.contactPersonInfoErrors
                    composer.startReplaceableGroup(-1319992882)
                    val invalid = composer.changed(viewModel)
                    var onPicked = composer.rememberedValue()
                    // The handler is recreated only when viewModel changes, so the launcher's
                    // result handler keeps one callback across recompositions.
                    if (invalid || onPicked == Composer.Empty) {
                        onPicked = FileReplacedHandler(viewModel)
                        composer.updateRememberedValue(onPicked)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val launcher = composer.call { rememberLauncherForActivityResult(contract, createFormPickerResultHandler(slot, contactPerson, pickerErrors, onPicked as (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit, composer, 48), composer, 8) }
                    val modifier = RowScope.b(uploadScope, Modifier, 1.0f, false, 2, null)
                    val errors = corporateErrors.contactPersonInfoErrors
                    // These two actions are created anew on each composition, unlike the
                    // remembered remove and select callbacks.
                    val launchPicker = LaunchPickerAction(launcher, slot)
                    val openPreview = OpenPreviewAction(navController, viewModel, slot)
                    composer.startReplaceableGroup(-1319991176)
                    // `or` instead of `||` makes both changed calls run, because each one reads a
                    // slot and skipping one would shift the slots that follow.
                    val invalidRemove = composer.changed(viewModel) or composer.changed(slot)
                    var onRemove = composer.rememberedValue()
                    if (invalidRemove || onRemove == Composer.Empty) {
                        onRemove = RemoveFileAction(viewModel, slot)
                        composer.updateRememberedValue(onRemove)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1319991340)
                    val invalidSelect = composer.changed(viewModel)
                    var onFileChanged = composer.rememberedValue()
                    // Keyed only on viewModel, so a different slot alone does not recreate this
                    // handler.
                    if (invalidSelect || onFileChanged == Composer.Empty) {
                        onFileChanged = FileSelectedHandler(viewModel)
                        composer.updateRememberedValue(onFileChanged)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    composer.call { VerificationFormUploadArea(contactPerson, slot, errors, modifier, intended, false, launchPicker, openPreview, onRemove as () -> Unit, onFileChanged as (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit, null, composer, 6, 0, 1056) }
                    // Closes the group opened at the start of this body.
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Returns the stored text height rounded to whole pixels.
     */
    class ComputeIndexLambda(
        val powerHeight: n1_2,
    ) : Function1<n2.l0_2, Int> {

        override fun invoke(p1: n2.l0_2): Int {
            // The layout argument is ignored. A stored value of 41.6 gives 42, and 41.4 gives 41.
            return CynoRexContent.getPowerHeight(powerHeight).roundToInt()
        }
    }

    /**
     * Label of an upload field, marked when the document is mandatory.
     */
    class TextFieldContent(
        val slot: DocumentUploadSlot,
        val powerHeight: n1_2,
    ) : Function2<Composer, Int, Unit> {

        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1467676822, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:321)")
                }
                composer.startReplaceableGroup(1446319216)
                val builder = AnnotatedString.Builder()
                // The label text comes from the documentUploadLabel string resource under the
                // current LocalContext.
                builder.append(stringResource(ResourceIds.documentUploadLabel, composer, 0))
                // Only mandatory slots get the mask character appended after the label.
                if (slot.mandatory) {
                    builder.appendMaskChar()
                }
                val annotated = builder.toAnnotatedString()
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1446319632)
                var onTextLayout = composer.rememberedValue()
                // Remembered with no keys, so the handler created on the first composition keeps
                // that composition's powerHeight.
                if (onTextLayout == Composer.Empty) {
                    onTextLayout = CursorMoveHandler(powerHeight)
                    composer.updateRememberedValue(onTextLayout)
                }
                composer.endReplaceableGroup()
                z3_2.c(annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, onTextLayout, null, null, composer, 0, 1572864, 458750)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        /**
         * Stores the position of the label's last line.
         */
        class CursorMoveHandler(
            val powerHeight: n1_2,
        ) : Function1<TextLayoutResult, Unit> {

            fun onCursorMoved(it: TextLayoutResult) {
                // lineCount - 1 is the last line's index, so a three-line label uses index 2.
                return CynoRexContent.setPowerHeight(powerHeight, it.m(it.lineCount - 1))
            }

            override fun invoke(it: TextLayoutResult) {
                onCursorMoved(it)
            }
        }
    }

    /**
     * Shows the contact person's error messages with a Thai-localized context.
     */
    class ThaiLanguageFormField(
        val corporateErrors: CorporateErrorState,
        val contactPerson: ContactPersonField,
    ) : Function3<t.e_2, Composer, Int, Unit> {

        /**
         * Same flow as ThaiContextFormField, with the inner content given as a LocalizeAsThaiText
         * instance.
         */
        override fun invoke(
            scope: t.e_2,
            composer: Composer,
            changed: Int,
        ) {
            if (isTraceInProgress()) {
                traceEventStart(2108537865, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:336)")
            }
            // Closed after the provider below so the group stays balanced.
            composer.startReplaceableGroup(-1316417313)
            val context = composer.consume(LocalConfiguration)
            val baseContext = composer.consume(LocalContext)
            composer.startReplaceableGroup(-164282202)
            // A changed Configuration forces a new Thai context to be created.
            val configurationChanged = composer.changed(context)
            var remembered = composer.rememberedValue()
            if (configurationChanged || remembered == Composer.Empty) {
                val configuration = Configuration(context)
                configuration.setLocale(Language.Thai.locale)
                remembered = baseContext.createConfigurationContext(configuration)
                composer.updateRememberedValue(remembered)
            }
            val thaiContext = remembered as Context
            composer.endReplaceableGroup()
            // Content inside reads thaiContext as LocalContext.
            CompositionLocalProvider(LocalContext provides thaiContext, rememberComposableLambda(1529304095, true, LocalizeAsThaiText(corporateErrors, contactPerson), composer, 54), composer, ProvidedValue.`$stable` or 48)
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        /**
         * Content run under the Thai context that shows the contact person's error messages.
         */
        class LocalizeAsThaiText(
            val corporateErrors: CorporateErrorState,
            val contactPerson: ContactPersonField,
        ) : Function2<Composer, Int, Unit> {

            override fun invoke(composer: Composer, changed: Int) {
                // The body is skipped only when nothing changed and the composer may skip.
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1529304095, changed, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                    }
                    composer.startReplaceableGroup(-1319989283)
                    // The errors for this contactPerson are looked up on every run of the body.
                    z3_2.b(errorMessages(corporateErrors.contactPersonInfoErrors[contactPerson], composer, 8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Leaves this group's earlier output in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Opens the document picker with the slot's accepted MIME types.
     */
    class PickFileAction(
        val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
        val slot: DocumentUploadSlot,
    ) : Function0<Unit> {

        override fun invoke() {
            // The filter comes from the slot's document type, and the picked Uri is delivered to
            // the launcher's registered callback.
            return launcher.launch(slot.documentType.mimeTypes)
        }
    }

    /**
     * Opens the preview screen with the uploaded URL, or else the local image.
     */
    class PreviewAction(
        val navController: NavController,
        val viewModel: MyPaymentVerificationViewModel,
        val slot: DocumentUploadSlot,
    ) : Function0<Unit> {

        override fun invoke() {
            // channelId becomes the first argument of the preview route.
            val status = viewModel.channelId
            val success = slot.progression as? UploadProgression.Success
            // Prefers the Success url, then the local image URI, and returns without navigating
            // when neither exists.
            val preview = success?.url ?: slot.localImageUri?.toString() ?: return
            // Throws NullPointerException if fileName is null at this point.
            navController.navigate(VerificationScreens.ContentPreview(status, slot.fileName!!, preview, null))
        }
    }

    /**
     * Asks the view model to remove this slot's file.
     */
    class RemoveAction(
        val viewModel: MyPaymentVerificationViewModel,
        val slot: DocumentUploadSlot,
    ) : Function0<Unit> {

        override fun invoke() {
            return viewModel.removeFile(slot)
        }
    }

    /**
     * Forwards the job for a newly selected file to submitUpload.
     */
    class FileSelectedCallback(
        val viewModel: MyPaymentVerificationViewModel,
    ) : Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {

        fun onFileChanged(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
            return viewModel.submitUpload(job)
        }

        override fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
            onFileChanged(job)
        }
    }

    /**
     * A replacement is submitted through the same submitUpload call as a first selection.
     */
    class FileReplacedCallback(
        val viewModel: MyPaymentVerificationViewModel,
    ) : Function1<FileUploadScheduler.Job<DocumentUploadSlot>, Unit> {

        fun onFileReplaced(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
            return viewModel.submitUpload(job)
        }

        override fun invoke(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
            onFileReplaced(job)
        }
    }
}
