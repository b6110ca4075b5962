/*
 * Builds a payment verification form screen from one view model. The outer screen collects the
 * form draft as a Result and picks what to show: a loading overlay while it loads, only the result
 * effect when it fails, or the form wrapped in a tracking-screen provider. The inner form reads
 * the same draft as editable state, together with the category and bank lists and the submit
 * result, and registers its effects before laying out its sections. Text fields share the view
 * model's field-error collection, clearing a field's entry when its text changes. The submit
 * button hands the state to the view model, and an overlay covers the form while that submission
 * loads.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.mapAsState
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import analytics.AnalyticsTracker
import analytics.trackAction
import analyticsui.LocalAnalyticsTracker
import analyticsui.LocalTrackingScreen
import analyticsui.TrackScreen
import components.AppBar
import components.PrimaryButton
import extensions.requireValue
import extensions.truncate
import mypayment.form.VerificationActions
import formactions.VerificationFormTexts
import formerrors.errorMessageAsState
import formsection.FormSection
import formsection.FormSectionSpacing
import formstate.rememberFormState
import loading.LoadingOverlay
import form.ShopInfoField
import toast.LocalToastHostState
import toast.rememberToastHostState
import tracking.FormTrackingScreens
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.ShopTypeRadioGroup

/**
 * Draws the fields for a draft that has already loaded, because its form state goes through
 * requireValue. The outer screen composes it only when the draft is neither loading nor an error,
 * and it also provides the tracking screen this function reads.
 */
@Composable
fun MyPaymentVerificationForm(
    modifier: Modifier = Modifier,
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    actions: VerificationActions,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val tracker: AnalyticsTracker? = LocalAnalyticsTracker.current
    // Composing this without a LocalTrackingScreen provider throws an IllegalStateException, so it
    // must sit inside a provider like the one MyPaymentVerificationFormScreen sets up.
    val trackingScreen = LocalTrackingScreen.current ?: error("Tracking screen is required")
    val toastHostState = rememberToastHostState()
    val shopCategories by viewModel.shopCategoryListFlow.collectResultAsState()
    val payoutBanks by viewModel.payoutBankListFlow.collectResultAsState()
    val formState = viewModel.formDraftFlow.rememberFormState().requireValue()
    val submitResult by viewModel.verificationSubmitFlow.collectAsState(initial = null)
    val formResult by viewModel.formDraftFlow.collectResultAsState()
    FormResultEffect(formResult, actions.onClose, actions.onError, actions.onRetry)
    ToastEffect(toastHostState, viewModel)
    SubmitResultEffect(viewModel, navController, actions.onSubmitted, actions.onClose, actions.onError)
    CompositionLocalProvider(LocalToastHostState provides toastHostState) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FormSection(
                title = VerificationFormTexts.shopInfoTitle,
                description = VerificationFormTexts.shopInfoDescription,
            ) {
                // This error collection is shared with the view model, so entries set during
                // validation show under the fields. An entry is removed only when the text really
                // differs, which means a change to just the cursor or selection keeps the message.
                val errors = viewModel.fieldErrors
                FormTextField(
                    value = formState.form.name,
                    onValueChange = { tfv ->
                        if (tfv.text != formState.form.name.text) {
                            errors.remove(ShopInfoField.Name)
                        }
                        formState.form.name = tfv
                    },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(text = errors.errorMessageAsState(ShopInfoField.Name).value)
                        }
                    },
                )
                // An example: pasting "  ABCDEFG " gives "ABCDEFG" after the trim and "ABCDE"
                // after the truncate. Only "ABCDE" is compared and stored.
                FormTextField(
                    value = formState.form.code,
                    onValueChange = { tfv ->
                        // The shop code is trimmed and kept to at most 5 characters
                        val code = tfv.copy(text = tfv.text.trim().truncate(5))
                        if (code.text != formState.form.code.text) {
                            // The comparison uses the already trimmed value. Typing a sixth
                            // character therefore leaves the text unchanged, and the Code error
                            // stays.
                            errors.remove(ShopInfoField.Code)
                        }
                        formState.form.code = code
                    },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(text = errors.errorMessageAsState(ShopInfoField.Code).value)
                        }
                    },
                )
                ShopCategoryField(formState, shopCategories, navController, viewModel, trackingScreen, context)
                // The shop type: picking the other one switches the sections below (asking first when the form has changes).
                ShopTypeRadioGroup(formState, navController)
            }
            // Keyed on the shop type, so changing the type in the radio group animates a swap
            // between the field sets for each type.
            AnimatedContent(
                targetState = formState.shopType,
                label = "Form type",
            ) { shopType ->
                ShopTypeFields(shopType, formState, viewModel, navController)
            }
            FormSection(
                title = VerificationFormTexts.bankAccountTitle,
                description = VerificationFormTexts.bankAccountDescription,
                contentPadding = PaddingValues(top = FormSectionSpacing),
            ) {
                PayoutBankFields(formState, context, viewModel, navController, trackingScreen, payoutBanks)
            }
            // Focus is cleared before submitting, so no text field stays focused while the view
            // model validates and sends the state.
            PrimaryButton(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onSubmitClicked(formState, tracker, trackingScreen)
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                SubmitButtonLabel(formState)
            }
        }
    }
    // The initial value is null, meaning nothing has been submitted yet. The overlay appears only
    // while a submission is loading, composed after the form so that it lies on top of it.
    if (submitResult?.isLoading() == true) {
        LoadingOverlay()
    }
}

@Composable
fun MyPaymentVerificationFormScreen(
    modifier: Modifier = Modifier,
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    actions: VerificationActions,
) {
    val tracker: AnalyticsTracker? = LocalAnalyticsTracker.current
    // collectAsState with no initial value reads the current value of formDraftFlow. The first
    // frame therefore already reflects whatever Loading, Error or loaded draft it holds.
    val formStateResult by viewModel.formDraftFlow.collectAsState()
    val context = LocalContext.current
    // The screen is derived from the loaded draft's shop type. When the draft is Loading or an
    // Error, getOrNull yields null, so the screen for MyPaymentShopType.UNKNOWN is used instead.
    val trackingScreen = formStateResult
        .mapAsState { FormTrackingScreens.forShopType(it.shopType) }
        .value
        .getOrNull()
        ?: FormTrackingScreens.forShopType(MyPaymentShopType.UNKNOWN)
    val shopType = formStateResult.getOrNull()?.shopType ?: MyPaymentShopType.UNKNOWN
    // Screen tracking starts only once the draft has a known shop type. An UNKNOWN or unloaded
    // draft is never reported as a screen view.
    if (shopType != MyPaymentShopType.UNKNOWN) {
        TrackScreen(trackingScreen)
    }
    val onTrackBack: () -> Unit = {
        tracker?.trackAction(trackingScreen, "back")
    }
    // The has-changes check is a lambda, so it reads the draft at the moment back is pressed. It
    // is true only for a loaded draft whose hasChanges is set; Loading and Error give false.
    val onBackClick = rememberBackPressHandler(
        onTrackBack,
        actions.onBack,
        { formStateResult.getOrNull()?.hasChanges == true },
    )
    // Applies keyboard padding and horizontal system-bar insets to the whole screen. The bottom
    // navigation bar inset is applied only to the submit button.
    Scaffold(
        modifier = modifier
            .imePadding()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
        topBar = {
            val formState = formStateResult.getOrNull()
            AppBar(
                title = { FormTitle(formState, formStateResult) },
                navigationIcon = { BackButton(onClick = onBackClick) },
                actions = { HelpButton(tracker, trackingScreen, context) },
                bottomContent = { FormProgress(viewModel) },
            )
        },
        content = { padding ->
            Crossfade(
                targetState = formStateResult is Result.Loading,
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                label = "Form state",
            ) { isLoading ->
                if (isLoading) {
                    // Crossfade is keyed only on whether the draft is loading. A switch between an
                    // Error and a loaded draft therefore changes content without a fade.
                    LoadingOverlay()
                } else if (formStateResult is Result.Error) {
                    // A form that failed to load (maintenance, no admin role, retrieval) has no fields: only its dialog.
                    FormResultEffect(formStateResult, actions.onClose, actions.onError, actions.onRetry)
                } else {
                    // This provides the tracking screen that MyPaymentVerificationForm requires,
                    // and it follows the shop type once the draft loads.
                    CompositionLocalProvider(LocalTrackingScreen provides trackingScreen) {
                        MyPaymentVerificationForm(
                            viewModel = viewModel,
                            navController = navController,
                            actions = actions,
                        )
                    }
                }
            }
        },
    )
}
