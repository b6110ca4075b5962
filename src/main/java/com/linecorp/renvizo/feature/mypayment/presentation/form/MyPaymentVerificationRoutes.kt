/*
 * Registers the payment verification flow in a navigation graph. It builds a nested graph that
 * starts at the main form and holds editor screens, a category picker, document previews and modal
 * dialogs, then adds the OTP routes beside it. Each destination gets the form ViewModel from the
 * caller's factory, passing its own back stack entry. Each editor also creates its own Koin
 * ViewModel scoped to that entry, with parameters built from the form ViewModel. Tracking screen
 * names, channel and address mode reach the screens through CompositionLocals, and most dialogs
 * just pop the back stack, while submission outcomes are handed to VerificationActions.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.res.Configuration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import androidx.navigation.toRoute

import com.linecorp.oaplus.feature.mypayment.presentation.form.MyPaymentVerificationFormScreen
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.TermsAndConditionsScreen

import addresseditor.AddressEditorMode
import addresseditor.LocalAddressEditorMode
import app.payment.errordialog.ConfirmChangeFormTypeDialogContent as ConfirmChangeFormTypeDialog
import app.payment.errordialog.FormSubmissionSuccessWithInstantApprovalDialogContent as InstantApprovalSuccessDialog
import app.payment.errordialog.MerchantInfoAlreadyInUsedDialogContent as MerchantInfoAlreadyInUseDialog
import app.payment.errordialog.SameMerchantInfoConflictDialogContent as SameMerchantInfoConflictDialog
import app.payment.errordialog.ShopCurrentlyInReviewDialogContent as ShopCurrentlyInReviewDialog
import app.payment.errordialog.SubmissionRequestNotApproveDialogContent as SubmissionRequestNotApprovedDialog
import app.payment.errordialog.FormSubmissionSuccessDialogContent as SubmissionSuccessDialog
import app.payment.errordialog.TermsFetchingFailedDialogContent as TermsFetchFailedDialog
import app.payment.errordialog.FileUploadInProgressDialogContent as UploadingInProgressDialog
import documentpreview.DocumentViewerScreen as ContentPreviewScreen
import documentpreview.ExampleDocumentScreen
import mypayment.form.individual.IndividualFormViewModel as IndividualGeneralInfoEditorViewModel
import app.mypayment.juristic.CynoRexViewModel as JuristicContactPersonInfoEditorViewModel
import app.mypayment.juristic.VerificationFormViewModel as JuristicCorporateInfoEditorViewModel
import app.common2.Language as AppLanguage
import navtype.verificationTypeMap
import mypayment.otp.MyPaymentOtpViewModel
import app.mypayment.verification.includeMyPaymentOtpRoutes
import tracking.LocalTracker
import tracking.compose.LocalChannelId
import app.tracking.compose.LocalScreenName as LocalTrackingScreen
import app.tracking.compose.TrackScreenView
import typemap.typeMapOf
import mypayment.form.VerificationActions
import app.mypayment.precheck.MyPaymentVerificationViewModel as VerificationFormViewModel
import app.mypayment.verification2.VerificationFormState2
import app.ui.state.ErrorMap
import quavotia.ShopCategory
import verificationstate.payoutField
import verificationstate.verificationFormOf

import kotlin.reflect.typeOf

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Adds the routes to the receiver graph; it creates no ViewModels itself. The two factory lambdas
 * are composable, so they are called inside each destination with that destination's
 * NavBackStackEntry, and the caller decides which entry or scope really owns the returned
 * instance.
 */
fun NavGraphBuilder.includeMyPaymentVerificationFormRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> VerificationFormViewModel,
    otpViewModel: @Composable (NavBackStackEntry) -> MyPaymentOtpViewModel,
    actions: VerificationActions,
) {
    // Nested graph keyed by channel and form type; navigating to its route opens the main form
    // first, with intendedSectionToUpdate as an optional query argument.
    navigation(
        startDestination = "{channelId}/mypayment/verification/form/{formType}/main?intendedSectionToUpdate={intendedSectionToUpdate}",
        route = "{channelId}/mypayment/verification/{formType}",
    ) {
        // The main form uses a string route, so its channel and form arguments must be declared
        // explicitly here rather than taken from a typed route class.
        composable(
            route = "{channelId}/mypayment/verification/form/{formType}/main?intendedSectionToUpdate={intendedSectionToUpdate}",
            arguments = VerificationScreens.channelArguments + VerificationScreens.formArguments,
        ) {
            MyPaymentVerificationFormScreen(Modifier.fillMaxSize(), viewModel(it), navController, actions)
        }
        // Typed route: toRoute decodes the entry's arguments into the route class, using
        // verificationTypeMap for argument types the default nav types cannot handle.
        composable<VerificationScreens.IndividualGeneralInfoEditor>(typeMap = verificationTypeMap()) {
            val editor = it.toRoute<VerificationScreens.IndividualGeneralInfoEditor>()
            val formViewModel = viewModel(it)
            // Scoping to the back stack entry means the editor ViewModel lives while this screen
            // is on the stack and is cleared once it is popped. The value returned by invoking
            // PaymentDetailsState(formViewModel) is passed as its Koin definition parameters.
            val editorViewModel = koinViewModel<IndividualGeneralInfoEditorViewModel>(viewModelStoreOwner = it) {
                PaymentDetailsState(formViewModel)()
            }
            // The general info editor sends its events for the form's channel.
            CompositionLocalProvider(LocalTrackingScreen provides editor.trackingScreen, LocalChannelId provides formViewModel.channelId) {
                IndividualGeneralInfoEditorScreen(editorViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.IndividualOwnerAddressEditor>(typeMap = verificationTypeMap()) {
            val editor = it.toRoute<VerificationScreens.IndividualOwnerAddressEditor>()
            val formViewModel = viewModel(it)
            // The same AddressEditorViewModel class serves all four address routes. Each route's
            // entry owns a separate instance, and each route builds its parameters differently,
            // here from SharedFormState.
            val addressViewModel = koinViewModel<AddressEditorViewModel>(viewModelStoreOwner = it) {
                SharedFormState(formViewModel)()
            }
            CompositionLocalProvider(
                LocalTrackingScreen provides editor.trackingScreen,
                LocalAddressEditorMode provides AddressEditorMode.individualOwnerAddress(),
            ) {
                AddressEditorScreen(addressViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.IndividualShopAddressEditor>(typeMap = verificationTypeMap()) {
            val editor = it.toRoute<VerificationScreens.IndividualShopAddressEditor>()
            val formViewModel = viewModel(it)
            // Same class as the owner address editor, but this entry owns a separate instance
            // whose parameters come from AlternateFormState, so the two editors never share state.
            val addressViewModel = koinViewModel<AddressEditorViewModel>(viewModelStoreOwner = it) {
                AlternateFormState(formViewModel)()
            }
            CompositionLocalProvider(
                LocalTrackingScreen provides editor.trackingScreen,
                LocalAddressEditorMode provides AddressEditorMode.individualShopAddress(),
            ) {
                AddressEditorScreen(addressViewModel, navController, formViewModel)
            }
        }
        // Registered without verificationTypeMap, so this route class is decoded with the default
        // nav types only; the same holds for the other juristic routes below.
        composable<VerificationScreens.JuristicContactPersonInfoEditor> {
            val editor = it.toRoute<VerificationScreens.JuristicContactPersonInfoEditor>()
            val formViewModel = viewModel(it)
            val editorViewModel = koinViewModel<JuristicContactPersonInfoEditorViewModel>(viewModelStoreOwner = it) {
                VerificationRouteArgs(formViewModel)()
            }
            CompositionLocalProvider(LocalTrackingScreen provides editor.trackingScreen) {
                JuristicContactPersonInfoEditorScreen(editorViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.JuristicCorporateInfoEditor> {
            val editor = it.toRoute<VerificationScreens.JuristicCorporateInfoEditor>()
            val formViewModel = viewModel(it)
            val editorViewModel = koinViewModel<JuristicCorporateInfoEditorViewModel>(viewModelStoreOwner = it) {
                SectionRouteArgs(formViewModel)()
            }
            CompositionLocalProvider(LocalTrackingScreen provides editor.trackingScreen) {
                JuristicCorporateInfoEditorScreen(editorViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.JuristicCorporateAddressEditor> {
            val editor = it.toRoute<VerificationScreens.JuristicCorporateAddressEditor>()
            val formViewModel = viewModel(it)
            // The provided mode below and these FieldRouteArgs parameters together select the
            // corporate address branch in AddressEditorScreen.
            val addressViewModel = koinViewModel<AddressEditorViewModel>(viewModelStoreOwner = it) {
                FieldRouteArgs(formViewModel)()
            }
            CompositionLocalProvider(
                LocalTrackingScreen provides editor.trackingScreen,
                LocalAddressEditorMode provides AddressEditorMode.juristicCorporateAddress(),
            ) {
                AddressEditorScreen(addressViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.JuristicTaxInvoiceAddressEditor> {
            val editor = it.toRoute<VerificationScreens.JuristicTaxInvoiceAddressEditor>()
            val formViewModel = viewModel(it)
            val addressViewModel = koinViewModel<AddressEditorViewModel>(viewModelStoreOwner = it) {
                ListRouteArgs(formViewModel)()
            }
            CompositionLocalProvider(
                LocalTrackingScreen provides editor.trackingScreen,
                LocalAddressEditorMode provides AddressEditorMode.juristicTaxInvoiceAddress(),
            ) {
                AddressEditorScreen(addressViewModel, navController, formViewModel)
            }
        }
        composable<VerificationScreens.ShopCategoryPicker>(typeMap = verificationTypeMap()) {
            val formViewModel = viewModel(it)
            // No editor ViewModel here: the picker works directly on the form derived from the
            // form ViewModel's state and on its two category flows.
            val form = verificationFormOf(formViewModel.formState)
            val shopCategoryField = form.errorMap
            // collectResultAsState turns each flow into observed state, so the picker recomposes
            // whenever either category result changes; the second value is passed on as the
            // picker's loading parameter.
            val shopCategories by formViewModel.shopCategories.collectResultAsState()
            val subCategories by formViewModel.shopCategoriesState.collectResultAsState()
            // The category picker is always shown with the Thai locale.
            val configuration = LocalConfiguration.current
            val context = LocalContext.current
            // Keyed on configuration, so the Thai context is rebuilt only when the ambient
            // configuration changes, for example after rotation, and not on every recomposition.
            val thaiContext = remember(configuration) {
                // Copying the configuration keeps setLocale from mutating the shared configuration
                // that other screens read.
                val thaiConfiguration = Configuration(configuration)
                thaiConfiguration.setLocale(AppLanguage.Thai.locale)
                // createConfigurationContext returns a context whose resources resolve with the
                // Thai locale, while the real activity context is left unchanged.
                context.createConfigurationContext(thaiConfiguration)
            }
            // Only composables under this provider, that is the picker, read strings through the
            // Thai context.
            CompositionLocalProvider(LocalContext provides thaiContext) {
                ShopCategoryPickerScreen(form, formViewModel, shopCategories, shopCategoryField, navController, subCategories)
            }
        }
        composable<VerificationScreens.ContentPreview>(typeMap = verificationTypeMap()) {
            // The file name and URL come from the typed route; closing the preview just pops it
            // and returns to the previous screen.
            val preview = it.toRoute<VerificationScreens.ContentPreview>()
            ContentPreviewScreen(preview.fileName, preview.url, { navController.popBackStack() })
        }
        // Map plus merges the two maps, and on a duplicate key the right-hand entry wins, so this
        // nav type would replace any entry for the same type from verificationTypeMap.
        composable<VerificationScreens.ExampleDocument>(
            // The example document route also carries an AvailableDocumentExample argument.
            typeMap = verificationTypeMap() +
                typeMapOf(typeOf<AvailableDocumentExample>() to AvailableDocumentExample.AvailableDocumentExampleNavType),
        ) {
            ExampleDocumentScreen(
                it.toRoute<VerificationScreens.ExampleDocument>().example,
                { navController.popBackStack() },
            )
        }
        composable<VerificationScreens.PayoutInfoEditor> { backStackEntry ->
            val editor = backStackEntry.toRoute<VerificationScreens.PayoutInfoEditor>()
            val formViewModel = viewModel(backStackEntry)
            // The same form and payoutField objects are passed to both the ViewModel parameters
            // and the screen, so both read the same references.
            val form = verificationFormOf(formViewModel.formState)
            val payoutField = form.payoutField
            val payoutViewModel = koinViewModel<PayoutInfoEditorViewModel>(viewModelStoreOwner = backStackEntry) {
                VerificationFormState(formViewModel, form, payoutField)()
            }
            CompositionLocalProvider(LocalTrackingScreen provides editor.trackingScreen) {
                PayoutInfoEditorScreen(payoutViewModel, navController, form, payoutField)
            }
        }
        // Dialog destinations are drawn over the current screen, which stays on the back stack
        // underneath, so popping returns to it unchanged.
        dialog(route = "{channelId}/mypayment/verification/form/modal/uploading-in-progress") {
            UploadingInProgressDialog { navController.popBackStack() }
        }
        // dismissOnClickOutside is false, so a tap outside does not close this dialog; back press
        // still can, since dismissOnBackPress keeps its default of true.
        dialog(
            route = "{channelId}/mypayment/verification/form/modal/terms-fetch-failed",
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            TermsFetchFailedDialog({ navController.popBackStack() })
        }
        // Declares only the channel arguments, unlike the main form, which also declares the form
        // arguments.
        composable(
            route = "{channelId}/mypayment/verification/form/terms-and-conditions",
            arguments = VerificationScreens.channelArguments,
        ) {
            // Gets the form ViewModel through the same factory as the other routes and hands the
            // submission, maintenance and unauthorized outcomes to the caller's actions.
            TermsAndConditionsScreen(
                viewModel(it),
                navController,
                actions.onSubmissionSuccessWithError,
                actions.onMaintenanceAck,
                actions.onUnauthorizedNoticeAck,
            )
        }
        dialog(
            route = "{channelId}/mypayment/verification/form/modal/confirm-change-form-type",
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            val formViewModel = viewModel(it)
            val tracker = LocalTracker.current
            // One name serves both the screen-view event and the click events from either button
            // below.
            val screenName = "onboard/switch_account_type_confirmation"
            TrackScreenView(screenName)
            ConfirmChangeFormTypeDialog(
                onConfirm = {
                    tracker.trackClick(screenName)
                    formViewModel.switchFormType()
                    navController.popBackStack()
                },
                onCancel = {
                    tracker.trackClick(screenName)
                    navController.popBackStack()
                },
            )
        }
        // Typed dialog route; unlike the other dialogs, it does not pop itself.
        dialog<VerificationScreens.FormSubmissionSuccess>(
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            val tracker = LocalTracker.current
            val screenName = "onboard/mypayment_submission_modal"
            TrackScreenView(screenName)
            // The click is tracked before actions.onSubmissionSuccess runs, so the event is
            // recorded whatever navigation that action performs.
            SubmissionSuccessDialog {
                tracker.trackClick(screenName)
                actions.onSubmissionSuccess()
            }
        }
        dialog(
            route = "{channelId}/mypayment/verification/form/modal/submission-success/instant-approval",
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            // The confirm callback is the caller's action itself, with no tracking and no back
            // stack change here.
            InstantApprovalSuccessDialog(onConfirm = actions.onSubmissionSuccessWithInstantApproval)
        }
        // The four conflict and review dialogs below can be dismissed by tapping outside, since
        // they keep the default dialog properties, and their only button pops back.
        dialog(route = "{channelId}/mypayment/verification/form/modal/same-merchant-info-conflict") {
            SameMerchantInfoConflictDialog { navController.popBackStack() }
        }
        dialog(route = "{channelId}/mypayment/verification/form/modal/merchant-info-already-in-used") {
            MerchantInfoAlreadyInUseDialog { navController.popBackStack() }
        }
        dialog(route = "{channelId}/mypayment/verification/form/modal/shop-currently-in-review") {
            ShopCurrentlyInReviewDialog { navController.popBackStack() }
        }
        dialog(route = "{channelId}/mypayment/verification/form/modal/submission-request-not-approve") {
            SubmissionRequestNotApprovedDialog { navController.popBackStack() }
        }
    }
    // Added to the outer graph, outside the nested verification graph, with the same NavController
    // and actions so OTP screens can navigate and report through them.
    includeMyPaymentOtpRoutes(otpViewModel, navController, actions)
}

// The editors' screens under the names that the routes above call: the first commit's route contents, whose actions
// apply what was edited back into the form (its section's errors cleared) and go back.

@Composable
private fun IndividualGeneralInfoEditorScreen(
    viewModel: IndividualGeneralInfoEditorViewModel,
    navController: NavController,
    formViewModel: VerificationFormViewModel,
) = PaymentDetailsContent(viewModel, navController, formViewModel)()

/**
 * Like the other wrappers, it builds a content object from the editor ViewModel, NavController and
 * form ViewModel, then invokes it to emit the UI.
 */
@Composable
private fun JuristicContactPersonInfoEditorScreen(
    viewModel: JuristicContactPersonInfoEditorViewModel,
    navController: NavController,
    formViewModel: VerificationFormViewModel,
) = VerificationRouteContent(viewModel, navController, formViewModel)()

@Composable
private fun JuristicCorporateInfoEditorScreen(
    viewModel: JuristicCorporateInfoEditorViewModel,
    navController: NavController,
    formViewModel: VerificationFormViewModel,
) = SectionRouteContent(viewModel, navController, formViewModel)()

/** The one address editor; the provided mode picks the address that it edits and applies back. */
@Composable
private fun AddressEditorScreen(
    viewModel: AddressEditorViewModel,
    navController: NavController,
    formViewModel: VerificationFormViewModel,
) = when (LocalAddressEditorMode.current) {
    // The mode is read from the CompositionLocal set by the calling route, so each address route
    // reaches one of these four content builders while using the same ViewModel type.
    AddressEditorMode.IndividualOwnerAddress -> SharedFormContent(viewModel, navController, formViewModel)()
    AddressEditorMode.IndividualShopAddress -> AlternateFormContent(viewModel, navController, formViewModel)()
    AddressEditorMode.JuristicCorporateAddress -> FieldRouteContent(viewModel, navController, formViewModel)()
    AddressEditorMode.JuristicTaxInvoiceAddress -> ListRouteContent(viewModel, navController, formViewModel)()
}

/**
 * The category results are wrapped in rememberUpdatedState, so the content holds State objects
 * that always return the latest values passed in after recomposition.
 */
@Composable
private fun ShopCategoryPickerScreen(
    form: VerificationFormState2,
    viewModel: VerificationFormViewModel,
    shopCategories: Result<List<ShopCategory>>,
    shopCategoryField: ErrorMap,
    navController: NavController,
    loading: Result<List<ShopCategory>>,
) = ThaiCategoryPickerContent(
    form, viewModel, rememberUpdatedState(shopCategories), shopCategoryField, navController, rememberUpdatedState(loading),
)()

/**
 * The payout editor content receives the form and payoutField directly, alongside its own
 * ViewModel, rather than through the form ViewModel.
 */
@Composable
private fun PayoutInfoEditorScreen(
    viewModel: PayoutInfoEditorViewModel,
    navController: NavController,
    form: VerificationFormState2,
    payoutField: ErrorMap,
) = PayoutRouteContent(viewModel, navController, form, payoutField)()
