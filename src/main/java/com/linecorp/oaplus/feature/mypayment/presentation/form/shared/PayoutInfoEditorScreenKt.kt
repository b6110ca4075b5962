/*
 * Builds the payout bank account editor as a small nested navigation host that switches between an
 * input form and a bank selector. Both routes receive the same view model, so the form's values
 * are still there after a trip to the selector and back. The form reads field values, errors and
 * an optional notice from the view model, and sends each edit back through the view model's update
 * methods. Its save button does one of two things. If the input is invalid, it runs validation,
 * reveals an error summary and scrolls up. Otherwise it records the click and calls save with
 * onFinish.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import bringintoview.rememberBringIntoViewManager
import androidx.compose.foundation.layout.navigationBarsPadding
import com.linecorp.oaplus.core.common.result.collectAsResultState
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentForm
import com.linecorp.oaplus.feature.mypayment.R
import com.linecorp.oaplus.feature.mypayment.presentation.form.rememberFormNavigation
import app.ui.component.NoticeBanner
import component.OutlinedGradientButton
import app.ui.component.Severity
import app.ui.component.ShopAppBar
import formsection.FormSection
import mypayment.form.EmptyAction
import mypayment.form.NavigateUpAction
import formsupport.rememberSelectedPayoutBank
import kotlinx.coroutines.launch
import payoutform.PayoutNoticeBanner
import tracking.LocalScreenName
import tracking.LocalTracker

/**
 * The outer navController is used only for the form's navigate-up action. Moves between the form
 * and the bank selector go through a separate local controller, so they stay inside this screen.
 */
@Composable
fun PayoutEditorScreen(
    viewModel: PayoutInfoEditorViewModel,
    navController: NavController,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda is remembered per view model, so it stays the same object across recompositions.
    // It calls formState.isValid() each time it is invoked rather than once, so the enabled state
    // follows the current input.
    val isEnabled = remember(viewModel) { { viewModel.formState.isValid() } }
    // The result is handed to the form as onNavigateUp, which the close icon in the app bar calls.
    val onNavController = rememberFormNavigation(
        actionVisibility = EmptyAction,
        navigationVisibility = NavigateUpAction(navController),
        isEnabled = isEnabled,
    )
    // This controller is created and remembered here and only ever navigates between the two
    // routes below. The outer back stack is therefore untouched when the bank selector opens or
    // closes.
    val bankSelectorController = rememberNavController()

    // All four transitions are default-length fades, so forward and back moves between the form
    // and the selector look the same.
    NavHost(
        navController = bankSelectorController,
        startDestination = "payout_form",
        modifier = modifier,
        enterTransition = { fadeIn(tween()) },
        exitTransition = { fadeOut(tween()) },
        popEnterTransition = { fadeIn(tween()) },
        popExitTransition = { fadeOut(tween()) },
    ) {
        // This is the start route. Opening the selector pushes "payout_bank_selector" onto the
        // local stack above it.
        composable(route = "payout_form") {
            PayoutInfoEditorScreen(
                viewModel = viewModel,
                onNavigateUp = onNavController,
                onFinish = onFinish,
                onOpenBankSelector = { bankSelectorController.navigate("payout_bank_selector") },
                modifier = modifier,
            )
        }
        // The selector gets the local controller rather than the outer one, so it works with the
        // same stack that opened it.
        composable(route = "payout_bank_selector") {
            PayoutEditorContent(
                viewModel = viewModel,
                navController = bankSelectorController,
            )
        }
    }
}

/**
 * Renders the form inside a Scaffold. Field values and errors are read from the view model on each
 * recomposition, and user actions are passed back through the given callbacks.
 */
@Composable
private fun PayoutInfoEditorScreen(
    viewModel: PayoutInfoEditorViewModel,
    onNavigateUp: () -> Unit,
    onFinish: () -> Unit,
    onOpenBankSelector: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    // Throws when no screen name is provided in the composition, so callers must supply
    // LocalScreenName. Tracking events on save and the help action depend on it.
    val screenName = LocalScreenName.current ?: error("Undefined tracking screen name")
    // Used only after a failed save, to scroll the column back to its top so the fields and
    // messages are in view.
    val bringIntoViewManager = rememberBringIntoViewManager()
    val scope = rememberCoroutineScope()
    val formState = viewModel.formState
    val errors = viewModel.errors
    // Starts false, so the error summary stays hidden until the first failed save.
    // rememberSaveable keeps it shown across recreation, and nothing in this file sets it back to
    // false.
    var showValidation by rememberSaveable { mutableStateOf(false) }
    val banks by viewModel.banks.collectAsResultState()
    // Combines the form state with the loaded bank list. While no bank matches it is null, and the
    // bank field shows an empty value with its placeholder.
    val payoutBank by rememberSelectedPayoutBank(viewModel.formState, banks)

    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            ShopAppBar(
                title = { Text(text = stringResource(R.string.sa_mypayment_payout_info)) },
                navigationIcon = {
                    ShopNavigationIcon(
                        onClick = onNavigateUp,
                        asCloseIcon = true,
                    )
                },
                actions = {
                    PayoutInfoHelpAction(
                        context = context,
                        tracker = tracker,
                        screenName = screenName,
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The payout notice banner appears only when the view model holds a notice.
            viewModel.notice?.let { notice ->
                PayoutNoticeBanner(notice)
            }

            // The top padding is 8dp plus an extra 8dp when there is no notice. That gives 16dp
            // without a notice banner above and 8dp with one.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(
                        // Extra top space when no notice banner is shown above.
                        top = 8.dp + if (viewModel.notice == null) 8.dp else 0.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(),
            ) {
                NoticeBanner(
                    title = { Text(text = stringResource(R.string.sa_mypayment_payout_info_title)) },
                    onClose = null,
                    description = { Text(text = stringResource(R.string.sa_mypayment_payout_info_desc)) },
                    severity = Severity.Info,
                )
            }

            FormSection(
                title = { Text(text = stringResource(R.string.sa_mypayment_payout_info_bank_account)) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The label text appears only once a bank name exists, because let returns null on
                // a null name and orEmpty turns that into "". The field's error is looked up by
                // the bankCode property, and a click opens the selector route.
                TwoLineSimpleSelectingTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = payoutBank?.bankName.orEmpty(),
                    description = payoutBank?.bankName?.let {
                        stringResource(R.string.sa_mypayment_payout_info_bank_label)
                    }.orEmpty(),
                    placeholder = stringResource(R.string.sa_mypayment_payout_info_bank_hint),
                    errormessage = errors.getErrorMessage(MyPaymentForm::bankCode),
                    onSelectionClick = onOpenBankSelector,
                )
                // Each keystroke goes straight to updateAccountId. The value shown is read back
                // from formState, so the view model owns the text.
                FormFieldTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = formState.accountId,
                    onNewValue = viewModel::updateAccountId,
                    label = stringResource(R.string.sa_mypayment_payout_info_bank_account_id),
                    placeholder = stringResource(R.string.sa_mypayment_payout_info_bank_account_id_hint),
                    errormessage = errors.getErrorMessage(MyPaymentForm::accountId),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = null,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                )

                SectionTitle(
                    title = stringResource(R.string.sa_mypayment_payout_info_recipient_info),
                    modifier = Modifier.padding(vertical = 8.dp),
                )
                // Works like the account ID field, but writes through updateOwnerName and takes
                // its error from the ownerName property.
                FormFieldTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = formState.ownerName,
                    onNewValue = viewModel::updateOwnerName,
                    label = stringResource(R.string.sa_mypayment_payout_info_bank_account_name),
                    placeholder = stringResource(R.string.sa_mypayment_payout_info_bank_account_name_hint),
                    errormessage = errors.getErrorMessage(MyPaymentForm::ownerName),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = null,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                )
                // The summary lists every error message, separated by a blank line. It expands and
                // shrinks with the showValidation flag.
                AnimatedVisibility(
                    visible = showValidation,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                    label = "payoutInfoEditor",
                ) {
                    Banner(
                        message = errors.getErrorMessages().joinToString("\n\n"),
                        modifier = Modifier.padding(all = 16.dp),
                        severity = Severity.Error,
                        closable = false,
                    )
                }
            }

            // Validity is checked again at click time against the current formState, independently
            // of the isEnabled lambda given to the navigation.
            OutlinedGradientButton(
                onClick = {
                    if (!viewModel.formState.isValid()) {
                        // The fields and the error summary show what is missing.
                        viewModel.validateForm()
                        showValidation = true
                        // The scroll runs in the composition's coroutine scope, so it is cancelled
                        // if this screen leaves composition.
                        scope.launch { bringIntoViewManager.bringIntoView(bringIntoViewManager.state.top) }
                        // The failed click is tracked with all error messages joined with no
                        // separator, whereas the on-screen summary separates them with blank
                        // lines.
                        tracker.tracking(tracker.event.action.clicked(
                            screen = screenName,
                            section = section.PAYOUTS_EDIT_BANK_ACCOUNT_APP_BAR,
                            target = target.SAVE,
                            errorText = viewModel.errors.getErrorMessages().joinToString(""),
                        ))
                    } else {
                        // On the valid path the click is tracked before save starts, so the event
                        // is recorded whatever the save outcome.
                        tracker.tracking(tracker.event.action.clicked(
                            screen = screenName,
                            target = target.SAVE,
                            section = section.PAYOUTS_EDIT_BANK_ACCOUNT_APP_BAR,
                        ))
                        // onFinish is passed to save rather than called here, so the view model
                        // decides when the editor is finished.
                        viewModel.save(onFinish)
                    }
                },
                modifier = Modifier.navigationBarsPadding()
                    .focusable()
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) { innerModifier ->
                Text(
                    text = stringResource(R.string.sa_common_save),
                    modifier = innerModifier,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.background,
                )
            }
        }
    }
}
