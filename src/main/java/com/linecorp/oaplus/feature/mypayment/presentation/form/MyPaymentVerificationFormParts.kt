/*
 * Adapts the payout verification view model, form state and callbacks to the names the form screen
 * uses, and draws the screen's parts. Extension properties rename the view model's flows and the
 * screen's callbacks, and effects forward to the app's precondition and submission effects.
 * Composables show the shop category, the shop type's section summaries (each tap navigates to
 * that section's editor route), document upload rows and the payout summary. Document picks go
 * through the system picker, and the view model enqueues the upload into the slot. Leaving and
 * back presses go through ConfirmLeaveEditorBackHandler, which asks before discarding edits while
 * the form reports changes.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import analytics.trackAction
import app.common2.FileUploadScheduler
import app.mypayment.component2.ExampleDocumentPreview
import app.mypayment.form.ChangeRequestFormState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel.SubmitResult
import app.mypayment.juristic.FormSectionContent
import app.mypayment.juristic.JuristicButtonRow
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.VerificationFormState2
import app.ui.component.RadioButton
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName
import com.linecorp.renvizo.feature.mypayment.presentation.form.OwnerTypeSelectAction
import app.ui.state.ErrorMap
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.model.generatePayoutSummary
import com.linecorp.renvizo.feature.mypayment.model.getSummary
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import com.linecorp.renvizo.feature.mypayment.presentation.form.openShopCategoryPicker
import extensions.openContactStaff
import extensions.requireValue
import form.ShopInfoField
import formerrors.errorMessageAsState
import formsection.FormSection
import mypayment.form.VerificationActions
import mypayment.form.rememberUpdatedPayoutBankState
import mypayment.form.rememberUpdatedShopCategoryState
import quavotia.PayoutBank
import quavotia.ShopCategory
import toast.ToastHostState
import tracking.FormTrackingScreens
import ui.form.FormSelectorField
import ui.form.ImageUploadArea
import upload.getMimeTypes
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// The pieces that the form screen (MyPaymentVerificationFormScreen.kt) calls, on the view model, form state and effects
// that the app has: the form's effects are EffectKt's, its sections open the editors of the verification routes.

/** The callbacks under the names that the form screen passes them to its effects by. */
internal val VerificationActions.onClose: () -> Unit get() = onMaintenanceAck
/**
 * Each of these getters only returns the named callback of VerificationActions, so calling the
 * renamed one invokes exactly that callback.
 */
internal val VerificationActions.onError: () -> Unit get() = onUnauthorizedNoticeAck
internal val VerificationActions.onRetry: (Throwable) -> Unit get() = onFormInitException
internal val VerificationActions.onSubmitted: () -> Unit get() = onSubmissionSuccessWithError
internal val VerificationActions.onBack: () -> Unit get() = onLeave

/**
 * The category and bank lists are StateFlows, so a new collector gets the latest Result at once,
 * Loading or loaded.
 */
internal val MyPaymentVerificationViewModel.shopCategoryListFlow: StateFlow<Result<List<ShopCategory>>> get() = shopCategoriesState
internal val MyPaymentVerificationViewModel.payoutBankListFlow: StateFlow<Result<List<PayoutBank>>> get() = payoutBanks
/**
 * Submit outcomes come as a SharedFlow rather than a held value; the submission effect collects
 * them.
 */
internal val MyPaymentVerificationViewModel.verificationSubmitFlow: SharedFlow<Result<SubmitResult>> get() = submitState

/** The shop info's field errors of the loaded form. */
internal val MyPaymentVerificationViewModel.fieldErrors: ErrorMap get() = formState.value.requireValue().errorMap

/** The submit button: its click tracked on the form's screen, then the form sent. */
internal fun MyPaymentVerificationViewModel.onSubmitClicked(
    formState: VerificationFormState2,
    tracker: AnalyticsTracker?,
    trackingScreen: String,
) {
    // A null tracker skips the tracking, but the form is still submitted; the click is recorded
    // before submit() runs.
    tracker?.trackAction(trackingScreen, "submit")
    submit()
}

/** The shop info's name and code fields of the form (its validator's first and second texts). */
internal class ShopInfoFormFields(private val state: ChangeRequestFormState) {
    /**
     * Delegating to the property reference makes every read and write go straight to the
     * validator's firstNameText, so the wrapper keeps no copy of its own.
     */
    var name: TextFieldValue by state::firstNameText
    /**
     * Likewise, code reads and writes the validator's lastNameText.
     */
    var code: TextFieldValue by state::lastNameText
}

/**
 * Each access builds a new wrapper, which is harmless because it only forwards to the same
 * validator.
 */
internal val VerificationFormState2.form: ShopInfoFormFields get() = ShopInfoFormFields(validator)
internal val VerificationFormState2.hasChanges: Boolean get() = isModified()

/**
 * Forwards its arguments unchanged and in the same order to FormPreconditionEffects.
 */
@Composable
internal fun FormResultEffect(
    formResult: Result<VerificationFormState2>,
    onClose: () -> Unit,
    onError: () -> Unit,
    onRetry: (Throwable) -> Unit,
) = FormPreconditionEffects(formResult, onClose, onError, onRetry)

/** The form's draft, once saved, says so. */
@Composable
internal fun ToastEffect(toastHostState: ToastHostState, viewModel: MyPaymentVerificationViewModel) {
    // Keyed on the view model, the collection restarts only when a different view model instance
    // is passed.
    LaunchedEffect(viewModel) {
        viewModel.saveDraftState.collect {
            // Only a Success carrying true shows the toast; Loading, errors and Success(false)
            // show nothing.
            if (it is Result.Success && it.data) toastHostState.show(R.string.onboarding_draft_saved)
        }
    }
}

/**
 * Forwards unchanged to FormSubmissionEffect, which reacts to the view model's submit results.
 */
@Composable
internal fun SubmitResultEffect(
    viewModel: MyPaymentVerificationViewModel, navController: NavController, onSubmitted: () -> Unit, onClose: () -> Unit, onError: () -> Unit,
) = FormSubmissionEffect(viewModel, navController, onSubmitted, onClose, onError)

/**
 * A full-width, single-line text field whose error composable is drawn as its supporting text.
 */
@Composable
internal fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    error: @Composable () -> Unit,
) = ui.form.FormTextField<TextFieldValue>(
    value, onValueChange, Modifier.fillMaxWidth(), supportingText = error, singleLine = true,
)

/**
 * Checks the configuration's primary locale; for example, th-TH gives "th" and so true, while
 * en-US gives "en" and so false.
 */
private fun Context.isThai() = resources.configuration.locales[0].language == "th"

/** The shop category, picked in the category picker of the routes. */
@Composable
internal fun ShopCategoryField(
    formState: VerificationFormState2,
    shopCategories: Result<List<ShopCategory>>,
    navController: NavController,
    viewModel: MyPaymentVerificationViewModel,
    trackingScreen: String,
    context: Context,
) {
    // A null category, when none resolves from the validator and the list, leaves the selector
    // without a value.
    val category by rememberUpdatedShopCategoryState(formState.validator, shopCategories)
    // The category name follows the device language: nameTh under a Thai primary locale and nameEn
    // otherwise.
    FormSelectorField(
        modifier = Modifier.fillMaxWidth(),
        value = category?.let { if (context.isThai()) it.nameTh else it.nameEn },
        onClick = openShopCategoryPicker(viewModel, navController, trackingScreen),
        label = { Text(stringResource(R.string.mypayment_form_shop_category)) },
    )
    // An empty message means the MCC code field has no error, so no error text is drawn.
    val error = formState.errorMap.errorMessageAsState(ShopInfoField.MccCode).value
    if (error.isNotEmpty()) Text(error, color = MaterialTheme.colors.error)
}

/** A section's summary; a tap opens its editor. */
@Composable
private fun SummarySection(title: String, summary: AnnotatedString, onClick: () -> Unit) {
    // The whole padded row is clickable, so a tap anywhere on the title or summary opens the
    // editor.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, style = MaterialTheme.typography.subtitle1)
        // An empty summary, meaning the section has nothing filled yet, shows the not-filled text
        // in its place.
        if (summary.isEmpty()) Text(stringResource(R.string.mypayment_form_not_filled)) else Text(summary)
    }
}

/** The shop type's own sections: an individual's owner and addresses, a juristic shop's company, contact and addresses. */
@Composable
internal fun ShopTypeFields(
    shopType: MyPaymentShopType,
    formState: VerificationFormState2,
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
) {
    // One tracking screen is picked per shop type and passed into every editor route, so each
    // editor reports under the same screen.
    val screen = FormTrackingScreens.forShopType(shopType)
    // Each section: its title, its summary and the editor's route.
    val sections: List<Triple<Int, AnnotatedString, Any>> = when (shopType) {
        // An individual always gets three sections: general info, owner address and shop address.
        MyPaymentShopType.INDIVIDUAL -> formState.individualState.let {
            listOf(
                Triple(R.string.mypayment_form_general_info_title, it.personalFields.getSummary(), VerificationScreens.IndividualGeneralInfoEditor(screen)),
                Triple(R.string.mypayment_form_owner_address_title, it.addressSlots.getSummary(), VerificationScreens.IndividualOwnerAddressEditor(screen)),
                Triple(R.string.mypayment_form_shop_address_title, it.guardianSlots.getSummary(), VerificationScreens.IndividualShopAddressEditor(screen)),
            )
        }
        MyPaymentShopType.JURISTIC -> formState.juristicState.let {
            // listOfNotNull drops the tax invoice entry when mailing isn't required, so a juristic
            // shop gets three sections, or four with mailingRequired.
            listOfNotNull(
                Triple(R.string.mypayment_form_corporate_info_title, it.company.getSummary(), VerificationScreens.JuristicCorporateInfoEditor(screen)),
                Triple(R.string.mypayment_form_contact_person_title, it.owner.getSummary(), VerificationScreens.JuristicContactPersonInfoEditor(screen)),
                Triple(R.string.mypayment_form_corporate_address_title, it.address.getSummary(), VerificationScreens.JuristicCorporateAddressEditor(screen)),
                if (it.mailingRequired) {
                    Triple(R.string.mypayment_form_tax_invoice_address_title, it.mailingAddress.getSummary(), VerificationScreens.JuristicTaxInvoiceAddressEditor(screen))
                } else null,
            )
        }
        // An unknown shop type gets no sections, and the checks below add nothing else, so the
        // column stays empty.
        MyPaymentShopType.UNKNOWN -> emptyList()
    }
    Column(Modifier.fillMaxWidth()) {
        // The owner type choice comes before the juristic sections.
        if (shopType == MyPaymentShopType.JURISTIC) OwnerTypeOptions(formState.juristicState.owner)
        // Sections appear in list order; each tap navigates to the route held in the triple's
        // third slot.
        sections.forEach { (title, summary, route) ->
            SummarySection(stringResource(title), summary) { navController.navigate(route) }
            // After the company's address: the tax invoice's, the same or another (whose summary follows).
            if (title == R.string.mypayment_form_corporate_address_title) formState.juristicState.let {
                // Placed right after the corporate address, this row sits before the tax invoice
                // address section. Only the juristic list holds that title, so an individual form
                // never reads juristicState here.
                Column(Modifier.padding(horizontal = 16.dp)) { JuristicButtonRow(it.serverForm.restriction, it, it.formData) }
            }
        }
        // A juristic shop's phone number.
        if (shopType == MyPaymentShopType.JURISTIC) Column(Modifier.padding(horizontal = 16.dp)) {
            // Drawn after every section, under the same server restriction as the button row.
            FormSectionContent(formState.juristicState.serverForm.restriction, formState)
        }
        // The national ID card upload comes only for an individual; a juristic shop's document
        // rows are not drawn here.
        if (shopType == MyPaymentShopType.INDIVIDUAL) {
            DocumentUploadRow(formState.individualState.personalFields.identityDocument, AvailableDocumentExample.NationalIdCard, viewModel, navController)
        }
    }
}

/**
 * A document's upload slot beside its example: a tap picks a file of the slot's types (the system's document picker),
 * which the form's view model uploads into the slot; the example opens its screen.
 */
@Composable
internal fun DocumentUploadRow(
    slot: DocumentUploadSlot,
    example: AvailableDocumentExample,
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
) {
    // The launcher is registered on every composition regardless of state. A null uri, as when the
    // picker is dismissed, enqueues nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.enqueueDocumentUpload(FileUploadScheduler.Job(slot, uri))
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(example.title, style = MaterialTheme.typography.subtitle2)
        // Both children take weight 1f, so the upload area and the example split the row's width
        // equally beside the 16 dp gap.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The upload area shows the slot's progress, file name and local image. Cancel
            // releases the slot through the view model, and a tap opens the picker limited to the
            // mime types of the slot's document type.
            ImageUploadArea(
                progress = slot.progression,
                onClick = { picker.launch(getMimeTypes(slot.documentType)) },
                onCancel = { viewModel.releaseSlot(slot) },
                contentDescription = slot.fileName,
                modifier = Modifier.weight(1f),
                model = slot.localImageUri,
            )
            // Tapping the example opens its screen, keyed by the view model's channel id wrapped
            // as a ChannelId, together with the example shown.
            ExampleDocumentPreview(
                example,
                { navController.navigate(VerificationScreens.ExampleDocument(ChannelId(viewModel.channelId), example)) },
                Modifier.weight(1f),
            )
        }
    }
}

/** Who fills in a juristic shop's form: its authorized director or an attorney (OwnerTypeOptionsContent.kt's options). */
@Composable
private fun OwnerTypeOptions(owner: JuristicVerificationState.OwnerSection) =
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // One radio button per OwnerType entry, in declaration order. The one equal to the owner's
        // current type is selected, and a click applies OwnerTypeSelectAction for that type.
        OwnerType.entries.forEach { type ->
            RadioButton(label = { Text(type.fullName) }, selected = owner.ownerType == type, onClick = OwnerTypeSelectAction(owner, type), modifier = Modifier.fillMaxWidth())
        }
    }

/** The payout account's summary (bank, account name and number, settlement); a tap opens the payout editor. */
@Composable
internal fun PayoutBankFields(
    formState: VerificationFormState2,
    context: Context,
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    trackingScreen: String,
    payoutBanks: Result<List<PayoutBank>>,
) {
    // Without form data nothing is drawn, neither the payout summary nor the bank book upload.
    val payout = formState.formData ?: return
    // The bank is resolved from the payout form against the loaded bank list and updates as either
    // changes.
    val bank by rememberUpdatedPayoutBankState(payout, payoutBanks)
    // The summary is built from the current texts of the account name and number fields and the
    // settlement choice held in validationStatus.
    val summary = generatePayoutSummary(bank, payout.accountNameText.text, payout.accountNumberText.text, payout.validationStatus)
    // A tap opens the payout editor under the caller's tracking screen.
    SummarySection(stringResource(R.string.mypayment_form_payout_title), summary) {
        navController.navigate(VerificationScreens.PayoutInfoEditor(trackingScreen))
    }
    // The bank book's upload slot comes from the same payout form, under the bank book example.
    DocumentUploadRow(payout.bankBookForm, AvailableDocumentExample.BookBank, viewModel, navController)
}

/**
 * The submit button always shows the same fixed label.
 */
@Composable
internal fun SubmitButtonLabel(formState: VerificationFormState2) = Text(stringResource(R.string.mypayment_form_submit))

/** Back: tracked, then left at once, or after the leave-without-saving dialog when the form has changes. */
@Composable
internal fun rememberBackPressHandler(onTrack: () -> Unit, onBack: () -> Unit, hasChanges: () -> Boolean): () -> Unit =
    rememberFormNavigation(actionVisibility = onTrack, navigationVisibility = onBack, isEnabled = hasChanges)

/** An editor's exit handler: leave at once, or after the leave-without-saving dialog while it [hasChanges]. */
@Composable
internal fun rememberExitHandler(dialog: exitconfirm.ExitConfirmationDialog, onLeave: () -> Unit, hasChanges: () -> Boolean): () -> Unit =
    rememberFormNavigation(actionVisibility = {}, navigationVisibility = onLeave, isEnabled = hasChanges)

/** An editor's leave action (and back press): [actionVisibility] first, then leave, asking first while [isEnabled] holds. */
@Composable
internal fun rememberFormNavigation(actionVisibility: () -> Unit, navigationVisibility: () -> Unit, isEnabled: () -> Boolean): () -> Unit =
    ConfirmLeaveEditorBackHandler(onDiscard = actionVisibility, onLeave = navigationVisibility, hasBeenEdited = isEnabled)

/**
 * The app bar title is the fixed form title string.
 */
@Composable
internal fun FormTitle(formState: VerificationFormState2?, formStateResult: Result<VerificationFormState2>) =
    Text(stringResource(R.string.mypayment_form_title))

/**
 * The auto-mirrored arrow flips to point the other way in right-to-left layouts.
 */
@Composable
internal fun BackButton(onClick: () -> Unit) =
    IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** Help: tracked, then the staff's chat (as Contact staff opens it). */
@Composable
internal fun HelpButton(tracker: AnalyticsTracker?, trackingScreen: String, context: Context) =
    TextButton(onClick = {
        tracker?.trackAction(trackingScreen, "help")
        openContactStaff(context)
    }) { Text(stringResource(R.string.mypayment_form_help)) }

/** A bar under the app bar while the form loads. */
@Composable
internal fun FormProgress(viewModel: MyPaymentVerificationViewModel) {
    // Collecting the form's StateFlow recomposes this bar on every state change.
    val form by viewModel.formState.collectAsState()
    // The bar shows only while the form is Loading and disappears once it is loaded or has failed.
    if (form is Result.Loading) LinearProgressIndicator(Modifier.fillMaxWidth())
}
