/*
 * Shows an editor for the juristic shop's company details: trade name, tax id, registration type
 * and, for the Others type, that type's name. Fields read and write the view model's company state
 * directly and share one ErrorMap, and each field's edit removes its own error. Save runs
 * validateForm and logs the result, then either calls onClearSection or scrolls to the first field
 * still in error. Going back passes through rememberLeaveFormAction, which asks before leaving
 * while the company state reports a change.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.mypayment.R
import app.mypayment.form.rememberLeaveFormAction
import app.mypayment.form.ui.VerificationBanner
import app.tracking.compose.LocalScreenName
import app.tracking.compose.LocalTracker
import app.tracking.trackEvent
import app.ui.LocalizeAsThaiLanguage
import app.ui.component.MyShopAppBar
import app.ui.component.NoticeBannerCard
import app.ui.component.Severity
import app.ui.foundation.bringIntoViewTarget
import app.ui.foundation.rememberBringIntoViewManager
import app.ui.form.FormSection
import app.ui.state.ErrorMap
import app.ui.state.errorMessageAsState
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.RegistrationType
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName
import components.PrimaryButton
import form.CorporateField
import kotlinx.coroutines.launch
import mypayment.form.EmptyAction
import mypayment.form.NavigateUpAction
import ui.form.FormSelectorField
import ui.form.FormTextField

// The juristic shop's company information editor, which the first commit calls (SectionRouteContent) but lacks: written
// after the contact person editor, on the company section of its view model (the name, tax id, registration type and
// the other type's name), with its decompiled singletons' texts (title, notice, field labels and hints).

@Composable
internal fun CorporateInfoEditorScreen(
    viewModel: VerificationFormViewModel, navController: NavController, onClearSection: () -> Unit, modifier: Modifier = Modifier,
) {
    val tracker = LocalTracker.current
    // Throws IllegalStateException when no LocalScreenName is provided, so the screen must be
    // composed under a provider of it. The tracker, by contrast, may be null, and then save is
    // simply not logged.
    val screenName = checkNotNull(LocalScreenName.current) { "Undefined tracking screen name" }
    // Fields register with this manager through bringIntoViewTarget, keyed by CorporateField. A
    // failed save uses these keys to find the field to scroll to.
    val bringIntoViewManager = rememberBringIntoViewManager()
    val coroutineScope = rememberCoroutineScope()
    val company = viewModel.state
    val errors = viewModel.errors
    val restriction = viewModel.formRestriction
    // isEdited is passed as a lambda, so company.isChanged() is checked at the moment the user
    // leaves and sees the latest edits.
    val onLeave = rememberLeaveFormAction(EmptyAction, NavigateUpAction(navController), { company.isChanged() })

    // A valid company is applied to the form; else the first field in error is scrolled to.
    fun submit() = viewModel.validateForm().also { valid ->
        tracker?.trackEvent(screenName, "save_corporate_info", "success" to valid.toString())
    }.let { valid ->
        if (valid) onClearSection()
        else coroutineScope.launch { CorporateField.entries.firstOrNull { errors[it].isNotEmpty() }?.let { bringIntoViewManager.bringTo(it) } }
    }

    // imePadding keeps the content above the keyboard, and the scrollable column gives bringTo
    // something to scroll.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            MyShopAppBar(
                title = { Text(stringResource(R.string.corporate_info_title)) },
                navigationIcon = { BackButton(onClick = onLeave) },
                trailingActions = {},
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The view model's banner appears only when it has a message; the info notice below it
            // is always shown.
            viewModel.bannerMessage?.let { VerificationBanner(it) }
            NoticeBannerCard(
                title = null,
                icon = null,
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                content = { Text(stringResource(R.string.corporate_info_notice)) },
                severity = Severity.Info,
            )
            FormSection(title = { Text(stringResource(R.string.corporate_info_title)) }, modifier = Modifier.fillMaxWidth()) {
                // The trade name is stored as typed, with no filtering.
                CorporateTextField(
                    company.tradeName, { company.tradeName = it }, CorporateField.Name, errors, restriction.name,
                    R.string.corporate_info_name, R.string.corporate_info_name_hint, Modifier.bringIntoViewTarget(CorporateField.Name, bringIntoViewManager),
                )
                // Tax id input keeps digits only, capped at 13. For example, pasting
                // "0-1055-12345-67-8" stores "0105512345678", and a fourteenth digit is dropped.
                // The number keyboard is only a hint; the filter is what enforces digits.
                CorporateTextField(
                    company.registeredName, { company.registeredName = it.copy(text = it.text.filter(Char::isDigit).take(13)) },
                    CorporateField.TaxId, errors, restriction.taxId, R.string.corporate_info_tax_id, R.string.corporate_info_tax_id_hint,
                    Modifier.bringIntoViewTarget(CorporateField.TaxId, bringIntoViewManager), KeyboardType.Number,
                )
                // The type picker does not go through CorporateTextField, so it removes its own
                // error after storing the pick.
                RegistrationTypeField(
                    company.registrationType, { company.registrationType = it; errors.remove(CorporateField.Type) }, errors,
                    restriction.type, Modifier.bringIntoViewTarget(CorporateField.Type, bringIntoViewManager),
                )
                // The other type's name shows only for Others. Switching to a different type hides
                // the field but leaves branchName as it was.
                if (company.registrationType == RegistrationType.Others) {
                    CorporateTextField(
                        company.branchName, { company.branchName = it }, CorporateField.OtherTypeName, errors, restriction.otherTypeName,
                        R.string.corporate_info_other_type, R.string.corporate_info_other_type_hint,
                        Modifier.bringIntoViewTarget(CorporateField.OtherTypeName, bringIntoViewManager),
                    )
                }
            }
            // On save, the result of validateForm is logged as "true" or "false" before branching.
            // On failure, a coroutine brings into view the first CorporateField entry, in enum
            // order, whose error is not empty; if none is found, nothing scrolls.
            PrimaryButton(onClick = ::submit, modifier = Modifier.navigationBarsPadding().padding(16.dp).fillMaxWidth()) {
                Text(stringResource(R.string.action_save))
            }
        }
    }
}

/**
 * Takes only onClick and forwards to the scope's two-argument BackButton with a default Modifier,
 * so the call resolves to that overload rather than recursing.
 */
@Composable
private fun app.ui.component.AppBarNavScope.BackButton(onClick: () -> Unit) = BackButton(Modifier, onClick)

/** A text field of the company; an edit clears its field's error. */
@Composable
private fun CorporateTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    field: CorporateField,
    errors: ErrorMap,
    enabled: Boolean,
    label: Int,
    placeholder: Int,
    modifier: Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) = FormTextField(
    value = value,
    onValueChange = {
        if (it.text != value.text) errors.remove(field)
        onValueChange(it)
    },
    modifier = modifier,
    enabled = enabled,
    label = { Text(stringResource(label)) },
    placeholder = { Text(stringResource(placeholder)) },
    errorContent = { LocalizeAsThaiLanguage { Text(errors.errorMessageAsState(field).value) } },
    isError = errors.containsKey(field),
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
)

/** The registration type, picked from a menu of the known types. */
@Composable
private fun RegistrationTypeField(
    type: RegistrationType?,
    onPick: (RegistrationType) -> Unit,
    errors: ErrorMap,
    enabled: Boolean,
    modifier: Modifier,
) = Box(modifier) {
    // Kept with rememberSaveable, so an open menu stays open when the screen's state is restored.
    var open by rememberSaveable { mutableStateOf(false) }
    FormSelectorField(
        value = type?.fullName,
        enabled = enabled,
        onClick = { open = true },
        label = { Text(stringResource(R.string.corporate_info_type)) },
        placeholder = { Text(stringResource(R.string.corporate_info_type_hint)) },
        errorContent = { LocalizeAsThaiLanguage { Text(errors.errorMessageAsState(CorporateField.Type).value) } },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
        isError = errors.containsKey(CorporateField.Type),
    )
    // Dismissing the menu closes it without a pick, so the stored type and its error stay
    // unchanged.
    DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
        // Unknown is left out of the choices, so it can show as the current value but can never be
        // picked again. Each pick closes the menu before reporting the choice.
        RegistrationType.entries.filter { it != RegistrationType.Unknown }.forEach { option ->
            DropdownMenuItem(onClick = { open = false; onPick(option) }) { Text(option.fullName) }
        }
    }
}
