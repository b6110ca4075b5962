package gifting.wizard.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.form2.ProductForm
import app.product.viewmodel.ProductEditorViewModel
import com.linecorp.renvizo.core.model.data.product.GiftOption

// The product editor's gifting wizard (WizardKt.kt) reads the editor's form and view model and the kit under these names.

/** The form's gift option (taken back when the terms are declined) and its gift groups. */
internal var ProductForm.giftOption: GiftOption
    get() = getGiftOption()
    set(value) = setGiftOption(value)

internal val ProductForm.giftGroups get() = getGiftGroups()

/** The wizard's picked gift groups, and whether they differ from the product's. */
internal val feature.gifting.presentation.GiftSettingWizardViewModel.selectedGiftGroupIds get() = giftGroupSelection
internal fun feature.gifting.presentation.GiftSettingWizardViewModel.hasChanges() = hasGiftGroupChanges()

/** The gift terms accepted: the submission that asked for them is handled, so the editor's result is cleared. */
internal fun ProductEditorViewModel.setGiftingTermsAccepted(accepted: Boolean) {
    if (accepted) clearSubmitResult()
}

@Composable
internal fun BackButton(onClick: () -> Unit) = component.BackButton(onClick)

/** The terms' two buttons side by side. */
@Composable
internal fun ButtonRow(content: @Composable RowScope.() -> Unit) =
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp), content = content)

@Composable
internal fun Divider() = androidx.compose.material.Divider()

/** The editor's gift consent failure dialog in its source form. */
@Composable
internal fun giftConsentFetchingFailedDialogContent(onConfirm: () -> Unit) =
    errordialog.GiftConsentFetchingFailedDialogContent(onConfirm, null, androidx.compose.runtime.currentComposer, 0, 2)

@Composable
internal fun PendingPaymentDialogContent(onConfirm: () -> Unit) = gifting.NotModifiablePendingMyPaymentDialogContent(onConfirm)

@Composable
internal fun TermsNotAcceptedDialogContent(onConfirm: () -> Unit) = gifting.CancelTermsDialogContent(onConfirm)

/** The gift group step with the editor's app bar and buttons (the product editor's gifting wizard). */
@Composable
internal fun GiftGroupSelectionScreen(
    giftGroupsState: com.linecorp.renvizo.core.common.result.Result<List<com.linecorp.renvizo.core.model.data.product.GiftGroup>>,
    giftGroupSelections: androidx.compose.runtime.snapshots.SnapshotStateMap<Long, Unit>,
    onRetry: () -> Unit,
    appBar: @Composable () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = feature.gifting.presentation.GiftGroupSelectionScreen(giftGroupsState, giftGroupSelections, onRetry, topBar = appBar, actions = actions)

/** The gift terms as the editor's wizard shows them: to accept ([readOnly] false, the content's buttons read the checkbox) or only to read. */
@Composable
internal fun GiftTermsAndConditions(
    readOnly: Boolean,
    navigationIcon: @Composable app.ui.component.AppBarNavScope.() -> Unit,
    content: @Composable app.ralnorio.RalnoRioColumnScope.(consented: Boolean) -> Unit,
) = feature.gifting.presentation.GiftTermsAndConditions(isLoading = false, navigation = navigationIcon, content = { consented -> content(consented && !readOnly) })
