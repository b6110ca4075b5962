/*
 * Renders the account-creation form and connects it to its view model. The second overload
 * collects the view model's flows into Compose state, turns each user callback into a write on
 * that view model, reports failed validation through onError, and runs validation on submit. It
 * then calls the first overload, which reads only its parameters. The first overload works out one
 * error message per field, shows a blocking spinner while validation runs, and hosts a NavHost.
 * That host switches between the main form and three searchable pickers, all sharing one nav
 * controller and the same formData/onFormDataChange pair.
 */
package account.createaccount.screen

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.toThrowable
import kotlinx.coroutines.launch
import tracking.clickEventOf
import trackingui.LocalAnalyticsTracker
import transitions.navEnterTransition
import transitions.navExitTransition
import transitions.navPopEnterTransition
import transitions.navPopExitTransition
import ui.CreateAccountViewModel

/**
 * Reads only its parameters; the nav controller, bottom sheet state, keyboard options and
 * coroutine scope are created here once and handed to the main form content, so the form and the
 * pickers share them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
fun CreateAccountFormScreen(
    modifier: Modifier = Modifier,
    formData: CreateAccountFormData,
    lineProfile: Result<LineProfile>,
    formErrors: Result<Map<CreateAccountField, List<CreateAccountFormDataError>>>?,
    businessCategoryList: Result<List<BusinessCategory>>,
    businessCategorySearchQuery: String,
    onBusinessCategorySearchQueryChange: (String) -> Unit,
    onRetryFetchBusinessCategoryList: () -> Unit,
    businessSubCategoryList: Result<List<BusinessCategory>>,
    businessSubCategorySearchQuery: String,
    onBusinessSubCategorySearchQueryChange: (String) -> Unit,
    countryList: Result<List<CreateAccountFormCountry>>,
    countrySearchQuery: String,
    onCountrySearchQueryChange: (String) -> Unit,
    onRetryFetchCountryList: () -> Unit,
    isTermsOfUseChecked: Boolean,
    onTermsOfUseAcceptanceChange: (Boolean) -> Unit,
    onFormDataChange: (CreateAccountFormData, CreateAccountField) -> Unit,
    onBackPress: () -> Unit,
    onNavigateToTermsOfUse: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onSubmit: () -> Unit,
) {
    val context = LocalContext.current
    val analyticsTracker = LocalAnalyticsTracker.current
    // Each field shows at most one message: the first error in that field's list. The result is
    // null when formErrors is null, holds no value, has no entry for the field, or has an empty
    // list. For example, {Email: [e1, e2]} gives e1's message for the email field and null for
    // every other field.
    val accountNameError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.AccountName)
        ?.firstOrNull()
        ?.getErrorMessage()

    val emailAddressError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.Email)
        ?.firstOrNull()
        ?.getErrorMessage()

    val countryNameError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.Country)
        ?.firstOrNull()
        ?.getErrorMessage()

    val businessCategoryError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.BusinessCategory)
        ?.firstOrNull()
        ?.getErrorMessage()

    val businessSubCategoryError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.BusinessSubCategory)
        ?.firstOrNull()
        ?.getErrorMessage()

    val termsOfUseError = formErrors
        ?.getOrNull()
        ?.get(CreateAccountField.TermsOfUseCheckBox)
        ?.firstOrNull()
        ?.getErrorMessage()

    // rememberSaveable keeps the flag across recreation, so errors already revealed stay visible
    // after a configuration change; it starts false.
    var showFieldErrors by rememberSaveable { mutableStateOf(false) }

    // Field errors are shown once a validation result has been received
    LaunchedEffect(formErrors) {
        // The effect also runs on first composition with whatever formErrors holds then; nothing
        // in this file sets the flag back to false.
        showFieldErrors = true
    }

    // Covers the form with a spinner while validation is running. The empty dismiss handler means
    // back presses and outside taps do nothing, and the dialog leaves composition only when
    // formErrors stops loading or becomes null.
    if (formErrors != null && formErrors.isLoading()) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    val softwareKeyboard = LocalSoftwareKeyboardController.current
    // Starts hidden and is passed to the main form content, which is the only place here that
    // receives it.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Keyed on visibility, so the effect reruns only when the sheet opens or closes; the keyboard
    // is hidden on opening so it does not cover the sheet.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible) {
            softwareKeyboard?.hide()
        }
    }

    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Remembered so recompositions reuse the same instances; pressing the IME Next action moves
    // focus to the next field below.
    val keyboardActions = remember {
        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    }
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Next) }
    val navController = rememberNavController()

    // These four route strings are the only destinations; navigating to any other string through
    // navController throws, because the graph has no such route.
    NavHost(
        navController = navController,
        startDestination = "Main",
        enterTransition = navEnterTransition,
        exitTransition = navExitTransition,
        popEnterTransition = navPopEnterTransition,
        popExitTransition = navPopExitTransition,
    ) {
        composable("Main") {
            CreateAccountFormNavContent(
                modifier = modifier,
                bottomSheetState = bottomSheetState,
                scope = scope,
                onBackPress = onBackPress,
                analyticsTracker = analyticsTracker,
                context = context,
                showFieldErrors = showFieldErrors,
                onSubmit = onSubmit,
                lineProfile = lineProfile,
                accountNameError = accountNameError,
                formData = formData,
                onFormDataChange = onFormDataChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                emailAddressError = emailAddressError,
                countryNameError = countryNameError,
                businessCategoryError = businessCategoryError,
                businessSubCategoryError = businessSubCategoryError,
                navController = navController,
                isTermsOfUseChecked = isTermsOfUseChecked,
                onTermsOfUseAcceptanceChange = onTermsOfUseAcceptanceChange,
                termsOfUseError = termsOfUseError,
                onNavigateToTermsOfUse = onNavigateToTermsOfUse,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
            )
        }

        // Each picker gets formData and onFormDataChange, so a selection is written back into the
        // same form state the main form reads.
        composable("BusinessCategorySelector") {
            BusinessCategoryPickerContent(
                formData = formData,
                onBusinessCategorySearchQueryChange = onBusinessCategorySearchQueryChange,
                businessCategorySearchQuery = businessCategorySearchQuery,
                businessCategoryList = businessCategoryList,
                onRetryFetchBusinessCategoryList = onRetryFetchBusinessCategoryList,
                navController = navController,
                analyticsTracker = analyticsTracker,
                onFormDataChange = onFormDataChange,
            )
        }

        composable("BusinessSubCategorySelector") {
            // Unlike the category and country pickers, this one receives no retry callback.
            BusinessSubCategoryPickerContent(
                formData = formData,
                onBusinessSubCategorySearchQueryChange = onBusinessSubCategorySearchQueryChange,
                businessSubCategorySearchQuery = businessSubCategorySearchQuery,
                businessSubCategoryList = businessSubCategoryList,
                navController = navController,
                analyticsTracker = analyticsTracker,
                onFormDataChange = onFormDataChange,
            )
        }

        composable("CountrySelector") {
            CountryPickerContent(
                formData = formData,
                onCountrySearchQueryChange = onCountrySearchQueryChange,
                countrySearchQuery = countrySearchQuery,
                countryList = countryList,
                onRetryFetchCountryList = onRetryFetchCountryList,
                navController = navController,
                analyticsTracker = analyticsTracker,
                onFormDataChange = onFormDataChange,
            )
        }
    }
}

/**
 * Stateful overload: gathers everything the stateless form needs from the view model, so callers
 * only supply navigation and error callbacks.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun CreateAccountFormScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateAccountViewModel,
    onNavigateToNextStep: () -> Unit,
    onNavigateToTermsOfUse: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onBackPress: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    val businessSubCategoryList by viewModel.businessSubCategoryResults.collectAsResultState()
    val businessSubCategorySearchQuery by viewModel.businessSubCategoryQuery.collectAsState()
    val businessCategoryList by viewModel.businessCategoryResults.collectAsResultState()
    val businessCategorySearchQuery by viewModel.businessCategoryQuery.collectAsState()
    val countryList by viewModel.countryResults.collectAsResultState()
    val countrySearchQuery by viewModel.countryQuery.collectAsState()
    // An empty CreateAccountFormData is shown until the flow first emits.
    val formData by viewModel.formData.collectAsState(initial = CreateAccountFormData())
    val lineProfileResult by viewModel.lineProfileFlow.collectAsResultState()
    val analyticsTracker = LocalAnalyticsTracker.current

    // A null initial value means no validation has run yet, which keeps the spinner hidden and all
    // field errors null.
    val formErrorDataRes by viewModel.formErrors.collectAsState(initial = null)

    val isTermsOfUseAccepted by viewModel.isTermsOfUseAccepted.collectAsState()

    // Used for the submit coroutine; it is cancelled when this composable leaves composition,
    // which stops any pending validation await.
    val scope = rememberCoroutineScope()

    // Clears any terms-of-use error whenever acceptance changes, including on first composition.
    LaunchedEffect(isTermsOfUseAccepted) {
        viewModel.clearFieldError(CreateAccountField.TermsOfUseCheckBox)
    }

    // Report the failure unless the result is loading or carries an empty set of field errors
    LaunchedEffect(formErrorDataRes) {
        formErrorDataRes?.let { res ->
            val fieldErrors = res.getOrNull()
            // Loading results are skipped. A result holding an empty map is skipped. A result
            // holding {Email: [e]} is reported. A result holding no value gives a null fieldErrors
            // and is reported as well.
            if (!res.isLoading() && (fieldErrors == null || fieldErrors.isNotEmpty())) {
                onError(res.toThrowable())
            }
        }
    }

    // onFormDataChange writes the new data first and then clears the error for the edited field,
    // so a stale message disappears as soon as the user edits that field. onSubmit records the
    // click event first, then awaits validation in scope and calls onNavigateToNextStep only when
    // the returned collection is empty. When it is not empty, nothing navigates, and the errors
    // reach the fields through formErrors.
    CreateAccountFormScreen(
        modifier = modifier,
        formData = formData,
        lineProfile = lineProfileResult,
        formErrors = formErrorDataRes,
        businessSubCategoryList = businessSubCategoryList,
        businessSubCategorySearchQuery = businessSubCategorySearchQuery,
        onBusinessSubCategorySearchQueryChange = { viewModel.businessSubCategoryQuery.value = it },
        businessCategoryList = businessCategoryList,
        businessCategorySearchQuery = businessCategorySearchQuery,
        onBusinessCategorySearchQueryChange = { viewModel.businessCategoryQuery.value = it },
        onRetryFetchBusinessCategoryList = viewModel::refreshBusinessCategoryList,
        countryList = countryList,
        countrySearchQuery = countrySearchQuery,
        onCountrySearchQueryChange = { viewModel.countryQuery.value = it },
        onRetryFetchCountryList = viewModel::refreshCountryList,
        isTermsOfUseChecked = isTermsOfUseAccepted,
        onTermsOfUseAcceptanceChange = { viewModel.isTermsOfUseAccepted.value = it },
        onFormDataChange = { newFormData, field ->
            viewModel.formData.value = newFormData
            viewModel.clearFieldError(field)
        },
        onBackPress = onBackPress,
        onNavigateToTermsOfUse = onNavigateToTermsOfUse,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
        onSubmit = {
            analyticsTracker?.track(
                clickEventOf(
                    "screen" to "create-oaaccount",
                    "clickTarget" to "click-validate-oaccount-button",
                ),
            )
            scope.launch {
                // The form step only checks the form (its errors show on the fields); the account is
                // created once, when the data use agreement is accepted.
                if (viewModel.validateFormDataAsync().await().isEmpty()) onNavigateToNextStep()
            }
        }
    )
}
