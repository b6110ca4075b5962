/*
 * Renders the name-change upload area for one document entry. It takes the entry's nameChangeSlot
 * and builds a launcher from the contract and a handler from createFormPickerResultHandler, then
 * wraps the launcher with the slot in PickerLaunchAction. That action, ViewerNavigationAction,
 * FileRemovalAction and a view-model handler go with the field, slot, error map and enabled flag
 * to VerificationFormUploadArea. Callbacks depending on viewModel or slot are remembered and
 * rebuilt only when those inputs change.
 */
package app.mypayment.juristic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.mypayment.component2.VerificationFormUploadArea
import app.mypayment.component2.createFormPickerResultHandler
import form.PersonnelField
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.JuristicVerificationState
import app.ui.state.ErrorMap
import androidx.compose.foundation.layout.FlowRowScope

internal class UploadFieldContent2(
    private val entry: JuristicVerificationState.DocumentEntry,
    private val personnelField: PersonnelField,
    private val errorMap: ErrorMap,
    private val viewModel: MyPaymentVerificationViewModel,
    private val enabled: Boolean,
    private val navController: NavController,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int,
    ) = renderContent(p1, p2, p3)

    fun renderContent(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 4 is set, bits 0 and 6 are clear, and the composer is skipping;
        // scope bits 1 to 3 are not checked. For example, 0b0001_0010 masks to 0b0001_0000 and
        // skips, while 0b0001_0001 masks to itself and composes.
        if (changed and 0b0101_0001 == 0b0001_0000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1125303353,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.PersonnelSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonnelSection.kt:294)",
                )
            }
            // Every action below shares this slot, so picking, viewing and removal all target the
            // entry's name-change slot only.
            val slot = entry.nameChangeSlot
            val contract = f.d_2()

            composer.startReplaceGroup(1428546794)
            // onError is rebuilt only when viewModel changed or nothing is stored yet; otherwise
            // the remembered instance is reused, so the result handler gets a stable callback.
            val onErrorChanged = composer.changed(viewModel)
            var onErrorValue = composer.rememberedValue()
            if (onErrorChanged || onErrorValue == Composer.Empty) {
                onErrorValue = UploadCallbackHandler(viewModel)
                composer.updateRememberedValue(onErrorValue)
            }
            val onError = onErrorValue as Function1<*, *>
            composer.endReplaceGroup()

            val launcher =
                c.c_2.a(
                    contract,
                    createFormPickerResultHandler(slot, personnelField, errorMap, onError, composer, 0),
                    composer,
                    8,
                )
            // picker and viewer are built anew on each composition, unlike the remembered
            // callbacks around them.
            val picker =
                PickerLaunchAction(
                    launchPicker = launcher,
                    slot = slot,
                )
            val viewer =
                ViewerNavigationAction(
                    navController = navController,
                    viewModel = viewModel,
                    slot = slot,
                )

            composer.startReplaceGroup(1428548531)
            // The non-short-circuit or makes both composer.changed calls run every time, keeping
            // the compared values in step; with ||, a changed viewModel would skip the slot check.
            val onRemoveFileChanged = composer.changed(viewModel) or composer.changed(slot)
            var onRemoveFileValue = composer.rememberedValue()
            if (onRemoveFileChanged || onRemoveFileValue == Composer.Empty) {
                onRemoveFileValue =
                    FileRemovalAction(
                        viewModel = viewModel,
                        slot = slot,
                    )
                composer.updateRememberedValue(onRemoveFileValue)
            }
            val onRemoveFile = onRemoveFileValue as Function0<*>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1428548355)
            // This follows the same rule as onError: UploadValueHandler is rebuilt only when
            // viewModel changes or nothing is stored yet.
            val getFileExtensionChanged = composer.changed(viewModel)
            var getFileExtensionValue = composer.rememberedValue()
            if (getFileExtensionChanged || getFileExtensionValue == Composer.Empty) {
                getFileExtensionValue = UploadValueHandler(viewModel)
                composer.updateRememberedValue(getFileExtensionValue)
            }
            val getFileExtension = getFileExtensionValue as Function1<*, *>
            composer.endReplaceGroup()

            composer.call { VerificationFormUploadArea(
                personnelField,
                slot,
                errorMap,
                null,
                enabled,
                false,
                picker,
                viewer,
                onRemoveFile,
                getFileExtension,
                null,
                composer,
                0,
                0,
                1064,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
