/*
 * Lays out one document upload field in a flow row: an upload area for the slot and, beside it, a
 * preview of the BookBank example document. The upload area runs inside a provider that sets
 * LocalContext to the view's context, and there it remembers an OpenDocument launcher whose
 * results go through rememberUploadResultHandler to the view model. Taps and uploads leave through
 * callbacks to viewModel and navController, and the composable keeps no state beyond the
 * remembered launcher. The example preview sits outside that provider, so it sees the caller's
 * LocalContext.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.FlowRowScope
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import app.common2.UploadProgression
import app.mypayment.component2.ExampleDocumentPreview
import app.mypayment.component2.VerificationFormUploadArea
import component.rememberUploadResultHandler
import form.PayoutField
import kotlin.jvm.internal.Lambda
import app.mypayment.form.DocumentUploadSlot
import upload.getMimeTypes
import app.mypayment.verification2.VerificationFormState2
import app.mypayment.precheck.MyPaymentVerificationViewModel

/**
 * The captured slot, formState and other values are read on each invocation; changes to them are
 * requested only through viewModel.
 */
internal class UploadFieldContent(
    private val slot: DocumentUploadSlot,
    private val payoutField: PayoutField,
    private val formState: VerificationFormState2,
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
) : Lambda<Unit>(3), Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        var changedFlags = changed
        // When the caller gave no information about scope, this asks the composer whether scope
        // changed and records the answer in changedFlags, which the skip check below then reads
        // together with the other flags.
        if ((changedFlags and 0x0000000e) == 0) {
            changedFlags = changedFlags or if (composer.changed(scope)) 0x00000004 else 0x00000002
        }
        // Both children are skipped through skipToGroupEnd only when the composer is skipping and
        // the combined flags, including the scope result from above, pass this test.
        if ((changedFlags and 0x0000005b) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1789113669,
                    changedFlags,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:612)",
                )
            }

            // Provides the view's own context so the upload area uses the normal locale
            composer.call { CompositionLocalProvider(
                LocalContext provides composer.consume(LocalView).context,
                content =
                rememberComposableLambda(
                    -1866045779,
                    true,
                    { innerComposer: Composer, innerChanged: Int ->
                        if ((innerChanged and 0x0000000b) != 2 || !innerComposer.skipping) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -1866045779,
                                    innerChanged,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.LocalizeNormally.<anonymous> (Util.kt:128)",
                                )
                            }

                            // Remembering keeps one launcher across recompositions; its handler
                            // gets the picked document's Uri, or null if none was picked, for this
                            // slot and field together with the field error map, and forwards
                            // upload events to viewModel.onUploadEvent.
                            val launcher =
                                rememberLauncherForActivityResult(
                                    ActivityResultContracts.OpenDocument(),
                                    rememberUploadResultHandler(
                                        slot,
                                        payoutField,
                                        formState.fieldErrorMap,
                                        { viewModel.onUploadEvent(it) },
                                        innerComposer,
                                        0,
                                    ),
                                    innerComposer,
                                    8,
                                )
                            val modifier = RowScope.b(scope, Modifier, 1.0f, false, 2, null)
                            // The area is enabled only while the form's config reports canSubmit.
                            val enabled = formState.status.details.config.canSubmit
                            val fieldErrorMap = formState.fieldErrorMap
                            // The lambdas passed here open the picker filtered by getMimeTypes for
                            // the slot's document type, open a preview, reset the slot through
                            // viewModel, and forward upload events.
                            VerificationFormUploadArea(
                                payoutField,
                                slot,
                                fieldErrorMap,
                                modifier,
                                enabled,
                                false,
                                { launcher.launch(getMimeTypes(slot.documentType)) },
                                {
                                    // The preview prefers the remote URL once progression is
                                    // Uploaded, falls back to the local image URI, and returns
                                    // without navigating when neither exists; for example, a slot
                                    // not yet Uploaded but holding a local URI previews that URI.
                                    val channelId = viewModel.channelId
                                    val imageSource =
                                        (slot.progression as? UploadProgression.Uploaded)?.url
                                            ?: slot.localImageUri?.toString()
                                            ?: return@VerificationFormUploadArea
                                    // fileName is asserted with !!, so a slot that has an image
                                    // source but no file name throws here.
                                    navController.navigate(
                                        VerificationScreens.ContentPreview(
                                            channelId,
                                            slot.fileName!!,
                                            imageSource,
                                        ),
                                    )
                                },
                                { viewModel.resetSlot(slot) },
                                { viewModel.onUploadEvent(it) },
                                null,
                                innerComposer,
                                0,
                                0,
                                1056,
                            )

                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            innerComposer.skipToGroupEnd()
                        }
                    },
                    composer,
                    54,
                ),
                composer,
                ProvidedValue.`$stable` or 0x30,
            ) }

            // Drawn outside the LocalView provider above, so it uses the caller's LocalContext;
            // tapping it navigates to the BookBank example for the current channelId.
            composer.call { ExampleDocumentPreview(
                AvailableDocumentExample.BookBank,
                {
                    navController.navigate(
                        VerificationScreens.ExampleDocument(
                            viewModel.channelId,
                            AvailableDocumentExample.BookBank,
                        ),
                    )
                },
                RowScope.b(scope, Modifier, 1.0f, false, 2, null),
                false,
                null,
                composer,
                6,
                24,
            ) }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
