/*
 * Draws the payout form section: a bank selector, text fields for account name and account number,
 * and a settlement-option selector that opens a bottom sheet listing the selected bank's options.
 * Every field reads and writes the shared MyPaymentFormState and checks the shared ErrorMap to
 * choose its error styling. Errors set by the view model's validation therefore show up here, and
 * typing into a text field removes only that field's entry. Each field is registered with the
 * BringIntoViewManager under its PayoutField key, so another component can scroll to a failing
 * field. Sheet visibility lives in the passed-in showSheet state, and sheet hiding runs in the
 * given coroutine scope.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.mypayment.form.MyPaymentFormState
import app.ui.PhoneDelimiterTransformation
import app.ui.animatePlacement
import app.ui.component.NoticeBannerDefaults
import app.ui.state.ErrorMap
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoViewOf
import layout.AppBarScope
import form.PayoutField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mypayment.labels.SettlementOptionLabels
import quavotia.PayoutBank
import ui.bottomsheet.ModalBottomSheet
import ui.bottomsheet.rememberModalBottomSheetState
import ui.form.FormSelectorField
import ui.form.formTextField
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

/**
 * The form state, error map and sheet flag are passed in rather than created here, so every update
 * the section makes is visible to any other holder of the same objects, such as the view model's
 * validation.
 */
private class PayoutInfoFormSectionContent(
    private val bringIntoViewManager: BringIntoViewManager,
    private val viewModel: PayoutInfoEditorViewModel,
    private val errors: ErrorMap,
    private val onBankClick: () -> Unit,
    private val formState: MyPaymentFormState,
    private val showSheet: MutableState<Boolean>,
    private val bankState: State<PayoutBank?>,
    private val scope: CoroutineScope,
) {
    /**
     * Renders the fields in a fixed order: bank, account name, account number, settlement option,
     * then the sheet when it is open. Because it is an extension on AppBarScope, it can only be
     * called inside that scope.
     */
    @Composable
    fun AppBarScope.renderSection() {
            // The title is the selected bank's nameTh, or null when no bank is chosen. A tap is
            // handed entirely to onBankClick, and the field is enabled only while
            // formRestriction.bank is true.
            FormSelectorField(
                modifier = Modifier
                    .animatePlacement()
                    .bringIntoViewOf(PayoutField.BankId, bringIntoViewManager),
                title = bankState.value?.nameTh,
                hasEnabled = viewModel.formRestriction.bank,
                onClick = onBankClick,
                titleComposable = PayoutInfoEditorSingletons.bankIdTitle,
                leading = PayoutInfoEditorSingletons.bankIdLeading,
                tail = {
                    if (errors.containsKey(PayoutField.BankId)) {
                        // A BankId error swaps the chevron for an alert icon with a negative tint.
                        // hasError below uses the same containsKey check, so the icon and the
                        // field's error styling always agree. Nothing in this field removes the
                        // entry; it goes away when validation runs again or when a settlement
                        // option is picked.
                        Icon(
                            imageVector = AppIcons.AlertCircle,
                            contentDescription = stringResource(R.string.form_payment_input_required_description_content_start),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .data(
                                    StyleModes.LoginStaff(
                                        iconSize = IconSize.Medium,
                                        iconTintColor = ContentColor.Negative
                                    )
                                )
                        )
                    } else {
                        // With no BankId error, a muted chevron marks the field as a dropdown.
                        Icon(
                            imageVector = AppIcons.ChevronRight,
                            contentDescription = stringResource(R.string.form_payment_input_dropdown_description_content_start),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .data(
                                    StyleModes.LoginStaff(
                                        iconSize = IconSize.Medium,
                                        iconTintColor = ContentColor.Muted
                                    )
                                )
                        )
                    }
                },
                hasError = errors.containsKey(PayoutField.BankId)
            )
            // Each edit writes the new text to the form state and removes only the AccountName
            // error. The alert disappears as soon as the user types, while other fields' errors
            // stay until validation runs again or the map is cleared.
            formTextField(
                state = formState.accountNameText,
                onTextChange = { value ->
                    formState.accountNameText = value
                    errors.remove(PayoutField.AccountName)
                },
                modifier = Modifier
                    .animatePlacement()
                    .bringIntoViewOf(PayoutField.AccountName, bringIntoViewManager),
                hasEnabled = viewModel.formRestriction.accountName,
                placeholderComposable = PayoutInfoEditorSingletons.accountNamePlaceholder,
                leading = PayoutInfoEditorSingletons.accountNameLeading,
                tail = {
                    if (errors.containsKey(PayoutField.AccountName)) {
                        // Unlike the selectors, the text fields show no trailing icon at all when
                        // they have no error.
                        Icon(
                            imageVector = AppIcons.AlertCircle,
                            contentDescription = stringResource(R.string.form_payment_input_required_description_content_start),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .data(
                                    StyleModes.LoginStaff(
                                        iconSize = IconSize.Medium,
                                        iconTintColor = ContentColor.Negative
                                    )
                                )
                        )
                    }
                },
                supportingComposable = PayoutInfoEditorSingletons.accountNameSupporting,
                hasError = errors.containsKey(PayoutField.AccountName),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Companion.d()
                )
            )
            // Follows the same edit-clears-own-error pattern as the account name, keyed on
            // AccountNo. PhoneDelimiterTransformation is passed as the visual transformation, so
            // delimiters shown on screen are not written into accountNumberText.
            formTextField(
                state = formState.accountNumberText,
                onTextChange = { value ->
                    formState.accountNumberText = value
                    errors.remove(PayoutField.AccountNo)
                },
                modifier = Modifier
                    .animatePlacement()
                    .bringIntoViewOf(PayoutField.AccountNo, bringIntoViewManager),
                hasEnabled = viewModel.formRestriction.accountNo,
                placeholderComposable = PayoutInfoEditorSingletons.accountNoPlaceholder,
                leading = PayoutInfoEditorSingletons.accountNoLeading,
                tail = {
                    if (errors.containsKey(PayoutField.AccountNo)) {
                        Icon(
                            imageVector = AppIcons.AlertCircle,
                            contentDescription = stringResource(R.string.form_payment_input_required_description_content_start),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .data(
                                    StyleModes.LoginStaff(
                                        iconSize = IconSize.Medium,
                                        iconTintColor = ContentColor.Negative
                                    )
                                )
                        )
                    }
                },
                hasError = errors.containsKey(PayoutField.AccountNo),
                visualTransformation = PhoneDelimiterTransformation.create(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.d(),
                    imeAction = ImeAction.Companion.d()
                )
            )
            // Unknown is treated like no selection. Both null and Unknown give an empty-string
            // title, so a form loaded with Unknown shows a blank selector rather than a label.
            val settlement = formState.settlementOption?.takeIf { it != PayoutInfo.SettlementOption.Unknown }
            // For example, with formRestriction.settlementOption true and a bank offering two
            // options, the selector is enabled. With one option, or with no bank selected, which
            // counts as an empty list, it stays disabled even though the restriction allows it.
            FormSelectorField(
                modifier = Modifier
                    .animatePlacement()
                    .bringIntoViewOf(PayoutField.SettlementOption, bringIntoViewManager),
                title = settlement?.let { option ->
                    SettlementOptionLabels.settlementOptionFullName(option)
                } ?: "",
                // Only selectable when the bank offers more than one option
                hasEnabled = viewModel.formRestriction.settlementOption && (bankState.value?.settlementOptions ?: emptyList()).size > 1,
                onClick = {
                    showSheet.value = true
                },
                leading = PayoutInfoEditorSingletons.settlementOptionLeading,
                titleComposable = PayoutInfoEditorSingletons.settlementOptionTitle,
                tail = {
                    Icon(
                        imageVector = if (errors.containsKey(PayoutField.SettlementOption)) AppIcons.AlertCircle else AppIcons.ChevronRight,
                        contentDescription = stringResource(R.string.form_payment_input_dropdown_description_content_start),
                        modifier = Modifier.data(
                            StyleModes.LoginStaff(
                                iconSize = IconSize.Medium,
                                iconTintColor = if (errors.containsKey(PayoutField.SettlementOption)) ContentColor.Negative else ContentColor.Muted
                            )
                        )
                    )
                },
                supportingComposable = PayoutInfoEditorSingletons.settlementOptionSupporting,
                hasError = errors.containsKey(PayoutField.SettlementOption)
            )
            // The sheet state is remembered outside the if block, so it persists while the sheet
            // is closed and is the same object the dismiss and selection handlers hide.
            val sheetState = rememberModalBottomSheetState()
            // The sheet is part of the composition only while showSheet is true; setting it to
            // false removes it entirely.
            if (showSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = {
                        scope.launch {
                            // safeHide runs first inside the coroutine, and only after it returns
                            // is showSheet cleared. The sheet therefore leaves the composition
                            // only after its hide has finished.
                            sheetState.safeHide()
                            showSheet.value = false
                        }
                    },
                    sheetState = sheetState,
                    padding = NoticeBannerDefaults.padding,
                    content = {
                        ModalContent(
                            title = stringResource(R.string.form_payment_input_cashing_options_sheet_title),
                            content = {
                                Column {
                                    // Lists the selected bank's options with a divider between
                                    // neighbours but not before the first, so three options give
                                    // option, divider, option, divider, option. With no bank
                                    // selected the column is empty.
                                    bankState.value?.settlementOptions?.forEachIndexed { index, settlementOption ->
                                        if (index > 0) {
                                            Divider(modifier = Modifier.Companion)
                                        }
                                        // An option is marked selected when it equals the stored
                                        // settlementOption, so a stored value that is absent from
                                        // this bank's list marks none of them.
                                        mypayment.labels.SettlementItemContent(
                                            option = settlementOption,
                                            isSelected = formState.settlementOption == settlementOption,
                                            onClick = {
                                                scope.launch {
                                                    sheetState.safeHide()
                                                    showSheet.value = false
                                                    // The chosen option is stored only after the sheet
                                                    // has been hidden and showSheet cleared, inside the
                                                    // same coroutine.
                                                    formState.settlementOption = settlementOption
                                                    // This empties the whole error map, not just the
                                                    // SettlementOption entry. After picking an option,
                                                    // the alerts on the bank and text fields also
                                                    // disappear until validation runs again.
                                                    errors.clear()
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        )
                    }
                )
            }
    }
}
