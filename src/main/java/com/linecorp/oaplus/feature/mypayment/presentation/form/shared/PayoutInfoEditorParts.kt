package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.toPersonInfo
import app.ui.component.AppBarNavScope
import app.ui.component.Severity
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentForm
import com.linecorp.oaplus.feature.mypayment.presentation.form.HelpButton
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import error.joinMessages
import form.PayoutField
import quavotia.PayoutBank
import ui.form.FormSelectorField
import kotlin.reflect.KProperty1

// The pieces that the payout editor (PayoutInfoEditorScreenKt.kt) calls, on the payout editor's view model and the
// payout form state that the app has, and the kit's fields.

typealias PayoutInfoEditorViewModel = com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorViewModel

internal val PayoutInfoEditorViewModel.banks get() = payoutBanksResult
internal val PayoutInfoEditorViewModel.notice get() = bannerMessage

/** The account number (the form state's accountNumberText). */
internal val MyPaymentFormState.accountId: TextFieldValue get() = accountNumberText
/** The account holder's name (the form state's accountNameText). */
internal val MyPaymentFormState.ownerName: TextFieldValue get() = accountNameText

/** Whether the payout info has no field in error. */
internal fun MyPaymentFormState.isValid(): Boolean = toPersonInfo().validate().values.all { it.isEmpty() }

internal fun PayoutInfoEditorViewModel.updateAccountId(value: TextFieldValue) {
    if (value.text != formState.accountNumberText.text) errors.remove(PayoutField.AccountNo)
    formState.accountNumberText = value
}

internal fun PayoutInfoEditorViewModel.updateOwnerName(value: TextFieldValue) {
    if (value.text != formState.accountNameText.text) errors.remove(PayoutField.AccountName)
    formState.accountNameText = value
}

/** Validates the payout info; once it holds no error, [onFinish] applies it to the form. */
internal fun PayoutInfoEditorViewModel.save(onFinish: () -> Unit) {
    if (validateForm()) onFinish()
}

private fun payoutFieldOf(field: KProperty1<MyPaymentForm, *>): PayoutField = when (field.name) {
    MyPaymentForm::bankCode.name -> PayoutField.BankId
    MyPaymentForm::accountId.name -> PayoutField.AccountNo
    else -> PayoutField.AccountName
}

@Composable
internal fun ErrorMap.getErrorMessage(field: KProperty1<MyPaymentForm, *>): String = errorStringOf(payoutFieldOf(field)).value

/** Every field's error text, in the app's language. */
internal fun ErrorMap.getErrorMessages(): List<String> {
    val context = org.koin.java.KoinJavaComponent.get<Context>(Context::class.java)
    return values.filter { it.isNotEmpty() }.map { it.joinMessages(context, null) }
}

internal val PayoutBank.bankName: String
    @Composable get() = if (LocalContext.current.resources.configuration.locales[0].language == "th") nameTh else nameEn

/** The events that the payout editor sends: a click of a screen's target in its section. */
internal object PayoutEditorEvents {
    val action = this

    fun clicked(screen: String, section: String, target: String, errorText: String? = null): AnalyticsEvent =
        AnalyticsEvent.of(screen, "click", *listOfNotNull("section" to section, "target" to target, errorText?.let { "error" to it }).toTypedArray())
}

internal val AnalyticsTracker?.event get() = PayoutEditorEvents
internal fun AnalyticsTracker?.tracking(event: AnalyticsEvent) = this?.track(event)

@Suppress("ClassName")
internal object section {
    const val PAYOUTS_EDIT_BANK_ACCOUNT_APP_BAR = "payouts_edit_bank_account_app_bar"
}

@Suppress("ClassName")
internal object target {
    const val SAVE = "save"
}

@Composable
internal fun AppBarNavScope.ShopNavigationIcon(onClick: () -> Unit, asCloseIcon: Boolean) =
    if (asCloseIcon) CloseButton(onClick = onClick) else BackButton(onClick = onClick)

@Composable
internal fun PayoutInfoHelpAction(context: Context, tracker: AnalyticsTracker?, screenName: String) =
    HelpButton(tracker, screenName, context)

/** A field that opens a picker, its value's label over it and its error under it. */
@Composable
internal fun TwoLineSimpleSelectingTextField(
    modifier: Modifier,
    value: String,
    description: String,
    placeholder: String,
    errormessage: String,
    onSelectionClick: () -> Unit,
) = Column(modifier) {
    FormSelectorField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onClick = onSelectionClick,
        label = if (description.isNotEmpty()) ({ Text(description) }) else null,
        placeholder = { Text(placeholder) },
    )
    if (errormessage.isNotEmpty()) Text(errormessage, color = MaterialTheme.colors.error)
}

@Composable
internal fun FormFieldTextField(
    modifier: Modifier,
    value: TextFieldValue,
    onNewValue: (TextFieldValue) -> Unit,
    label: String,
    placeholder: String,
    errormessage: String,
    keyboardOptions: KeyboardOptions,
) = ui.form.FormTextField<TextFieldValue>(
    value, onNewValue, modifier, label = { Text(label) }, placeholder = { Text(placeholder) },
    supportingText = if (errormessage.isNotEmpty()) ({ Text(errormessage) }) else null, isError = errormessage.isNotEmpty(),
    keyboardOptions = keyboardOptions, singleLine = true,
)

@Composable
internal fun SectionTitle(title: String, modifier: Modifier = Modifier) =
    Text(title, modifier, style = MaterialTheme.typography.subtitle1)

/** A message on the severity's colours. */
@Composable
internal fun Banner(message: String, modifier: Modifier, severity: Severity, closable: Boolean) =
    Surface(modifier.fillMaxWidth(), color = severity.color, contentColor = severity.contentColor) {
        Box(Modifier.padding(12.dp)) { Text(message) }
    }

/** The bank picker of the payout editor: picking a bank sets it with its first settlement option, then goes back. */
@Composable
internal fun PayoutEditorContent(viewModel: PayoutInfoEditorViewModel, navController: NavController) {
    val banks by viewModel.payoutBanksResult.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val form = viewModel.formState
    PayoutBankPickerScreen(
        form.inputText,
        banks,
        { bank ->
            form.inputText = bank.bankId
            form.validationStatus = bank.settlementOptions.firstOrNull() ?: PayoutInfo.SettlementOption.Unknown
            viewModel.errors.remove(PayoutField.BankId)
            viewModel.errors.remove(PayoutField.SettlementOption)
            navController.popBackStack()
        },
        { navController.popBackStack() },
        { viewModel.remotePayoutBanks.refresh() },
        isLoading = loading,
    )
}

/** The editor's scroll targets: its top, where the editor's errors show. */
internal object PayoutEditorTargets {
    val top: Any = this
}

internal val bringintoview.BringIntoViewManager.state get() = PayoutEditorTargets
