/*
 * Renders an editing form for a person's general information: first and last name, birth date,
 * email, national ID and laser code. Its state lives in GeneralInfoEditorViewModel. Text fields
 * write straight into viewModel.generalInfo and drop their own entry from viewModel.errors
 * whenever the text changes. The birth date is set only through a date picker dialog, which a
 * saveable flag opens and closes. Saving goes through submit, which reads a success flag from the
 * view model, logs it, and then either calls onFinish or scrolls to the first field still in error
 * using the bring-into-view manager that all six fields register with.
 */
package mypayment.form.individual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.component.NoticeBanner
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import com.linecorp.oaplus.feature.mypayment.presentation.form.rememberExitHandler
import common.displayDateFormatter
import common.openContactCenter
import datepicker.DatePickerDialog
import designsystem.AppBarTextButton
import designsystem.ButtonSize
import designsystem.InlineMessage
import designsystem.InlineMessageType
import designsystem.LinkButton
import app.ui.component.MyShopAppBar
import designsystem.PrimaryButton
import exitconfirm.ExitConfirmationDialog
import exitconfirm.NavigateBackAction
import form.FormSection
import ui.form.FormSelectorField
import ui.form.FormTextField
import foundation.bringIntoViewTarget
import foundation.rememberBringIntoViewManager
import input.LaserCodeVisualTransformation
import input.NationalIdVisualTransformation
import input.appendRequiredMark
import input.english
import input.limitDigits
import input.limitLength
import input.thai
import kotlinx.coroutines.launch
import model.FormField
import mypayment.R
import org.threeten.bp.LocalDate
import tracking.compose.LocalChannelId
import tracking.compose.LocalEventTracker
import tracking.trackEvent
import tracking.trackEventWithParams
import validation.rememberErrorText

/**
 * onFinish runs only after a successful save. The back arrow goes through the exit handler
 * instead, so onFinish never handles leaving without saving.
 */
@Composable
fun GeneralInfoEditorScreen(
    viewModel: GeneralInfoEditorViewModel,
    navController: NavController,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier.Companion,
) {
    // The `!!` makes a provided channel id a precondition. If no ancestor supplies LocalChannelId,
    // composing this screen throws a NullPointerException.
    val channelId = LocalChannelId.current!!
    // The tracker may be null. Every tracking call below uses `?.`, so with no tracker nothing is
    // logged and the screen still works.
    val eventTracker = LocalEventTracker.current
    val ctx = LocalContext.current
    // Each field registers under its FormField key through bringIntoViewTarget, and submit uses
    // those keys to scroll to a field.
    val bringIntoViewManager = rememberBringIntoViewManager()
    val coroutineScope = rememberCoroutineScope()

    // The change check is passed as a lambda, so generalInfo.hasChanges is read when the handler
    // consults it rather than once at composition.
    val onBack = rememberExitHandler(
        ExitConfirmationDialog,
        NavigateBackAction(navController),
        { viewModel.generalInfo.hasChanges },
    )

    // These are read-write views into the view model. generalInfo properties are assigned directly
    // and errors is mutated with remove, so edits here change the view model's state.
    val generalInfo = viewModel.generalInfo
    val errors = viewModel.errors
    // Each flag feeds a field's enabled parameter, so a disabled field cannot be edited even
    // though its value still shows.
    val editableFields = viewModel.editableFields

    // The Save button and the Done action on the laser code keyboard both call this local
    // function, so the two paths behave the same.
    fun submit() {
        // This reads the view model's success flag once and uses it for both the log and the
        // branch.
        val success = viewModel.isSuccess()
        // The result is logged as the string "true" or "false" under the key "success" for every
        // attempt, failed ones included.
        eventTracker?.trackEventWithParams(channelId, "save_owner_info", "success" to success.toString())
        if (success) {
            onFinish()
        } else {
            // Scroll to the first field that still has an error.
            coroutineScope.launch {
                // Fields are checked in FormField.entries declaration order, so the first failing
                // field in enum order wins, not the topmost one on screen. If nothing matches, the
                // coroutine returns without scrolling.
                val firstError = FormField.entries.firstOrNull { viewModel.errors[it]!!.isNotEmpty() } ?: return@launch
                // This runs in the composition-bound scope, which is cancelled if the screen
                // leaves composition before the scroll finishes.
                bringIntoViewManager.bringTo(firstError)
            }
        }
    }

    // rememberSaveable keeps the dialog open across configuration changes, for example on
    // rotation.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    if (showDatePicker) {
        // This remember sits inside the `if`, so it is discarded when the dialog closes. Reopening
        // then re-reads birthDate, falling back to today minus 20 years when no date is set.
        val currentDate = remember { generalInfo.birthDate ?: LocalDate.now().minusYears(20) }
        // maxDate is also today minus 20 years, so no later birth date can be picked. Confirming
        // stores the date, clears the Birthdate error and closes the dialog. This is the only
        // place that error is cleared.
        DatePickerDialog(
            currentDate = currentDate,
            onDismiss = { showDatePicker = false },
            onConfirm = { date ->
                generalInfo.birthDate = date
                errors.remove(FormField.Birthdate)
                showDatePicker = false
            },
            maxDate = LocalDate.now().minusYears(20),
        )
    }

    // imePadding on the Scaffold moves the content above the on-screen keyboard, so the scrolling
    // column can reach fields under it.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            MyShopAppBar(
                title = { Text(stringResource(R.string.general_info_title)) },
                navigationIcon = {
                    BackButton(onClick = { onBack() })
                },
                actions = {
                    AppBarTextButton(
                        text = stringResource(R.string.contact_customer_care),
                        onClick = {
                            eventTracker?.trackEvent(channelId, "contact_cc")
                            openContactCenter(ctx)
                        },
                        icon = { Icon(Icons.Default.Call, contentDescription = null) },
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.Companion
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The notice is copied into a local so the null check smart-casts it for NoticeBanner.
            val notice = viewModel.notice
            if (notice != null) {
                NoticeBanner(notice)
            }
            // The top padding depends on the banner. With no notice it is 8 + 8 = 16dp, and with a
            // banner it is 8dp because the banner already sits above.
            InlineMessage(
                { Text(stringResource(R.string.general_info_notice_title)) },
                null,
                Modifier.Companion
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 8.dp + (if (viewModel.notice == null) 8.dp else 0.dp),
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(),
                { Text(stringResource(R.string.general_info_notice_message)) },
                InlineMessageType.Info,
            )
            // Text fields clear their error only when the text actually changes. A cursor or
            // selection move with the same text keeps the red state.
            FormSection(
                title = { Text(stringResource(R.string.general_info_section_title)) },
                modifier = Modifier.Companion.fillMaxWidth(),
            ) {
                // Editing a field clears its validation error.
                FormTextField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.FirstName, bringIntoViewManager),
                    value = generalInfo.firstName,
                    enabled = editableFields.isFirstNameEditable,
                    isError = errors.containsKey(FormField.FirstName),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, hintLocales = LocaleList.thai),
                    onValueChange = { tfv ->
                        if (tfv.text != generalInfo.firstName.text) {
                            errors.remove(FormField.FirstName)
                        }
                        generalInfo.firstName = tfv
                    },
                    label = { Text(stringResource(R.string.first_name)) },
                    placeholder = { Text(stringResource(R.string.first_name_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            // Each error slot is keyed by its own FormField, so a field shows only
                            // its own message. The slot is rendered inside LocalizeAsThaiLanguage.
                            Text(rememberErrorText(errors, FormField.FirstName).value)
                        }
                    },
                )
                FormTextField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.LastName, bringIntoViewManager),
                    value = generalInfo.lastName,
                    enabled = editableFields.isLastNameEditable,
                    isError = errors.containsKey(FormField.LastName),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, hintLocales = LocaleList.thai),
                    onValueChange = { tfv ->
                        if (tfv.text != generalInfo.lastName.text) {
                            errors.remove(FormField.LastName)
                        }
                        generalInfo.lastName = tfv
                    },
                    label = { Text(stringResource(R.string.last_name)) },
                    placeholder = { Text(stringResource(R.string.last_name_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(rememberErrorText(errors, FormField.LastName).value)
                        }
                    },
                )
                // derivedStateOf recomputes the text only when birthDate changes. A missing date
                // becomes an empty string.
                val birthDateText by remember {
                    derivedStateOf { generalInfo.birthDate?.format(displayDateFormatter) ?: "" }
                }
                // This selector has no text input. Both tapping the field and tapping its trailing
                // icon only set the flag that shows the date picker.
                FormSelectorField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.Birthdate, bringIntoViewManager),
                    value = birthDateText,
                    enabled = editableFields.isBirthdateEditable,
                    isError = errors.containsKey(FormField.Birthdate),
                    onClick = { showDatePicker = true },
                    label = { Text(stringResource(R.string.birthdate)) },
                    placeholder = { Text(stringResource(R.string.birthdate_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(rememberErrorText(errors, FormField.Birthdate).value)
                        }
                    },
                    trailingIcon = {
                        IconButton(
                            onClick = { showDatePicker = true },
                            modifier = Modifier.Companion
                                .focusProperties { canFocus = false }
                                .align(Alignment.CenterEnd),
                            enabled = true,
                        ) {
                            // The enclosing button is marked non-focusable, so keyboard focus
                            // skips it, and it is forced enabled even when the field is disabled.
                            Icon(Icons.Default.DateRange, contentDescription = null)
                        }
                    },
                )
                // Unlike the name fields, email sets no hint locale and asks for an email
                // keyboard.
                FormTextField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.Email, bringIntoViewManager),
                    value = generalInfo.email,
                    enabled = editableFields.isEmailEditable,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    isError = errors.containsKey(FormField.Email),
                    onValueChange = { tfv ->
                        if (tfv.text != generalInfo.email.text) {
                            errors.remove(FormField.Email)
                        }
                        generalInfo.email = tfv
                    },
                    label = { Text(stringResource(R.string.email)) },
                    placeholder = { Text(stringResource(R.string.email_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(rememberErrorText(errors, FormField.Email).value)
                        }
                    },
                )
                // NationalIdVisualTransformation changes only how the value is displayed. The
                // stored text stays the raw value kept by limitDigits.
                FormTextField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.NationalId, bringIntoViewManager),
                    value = generalInfo.nationalId,
                    enabled = editableFields.isNationalIdEditable,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    visualTransformation = NationalIdVisualTransformation.create(),
                    isError = errors.containsKey(FormField.NationalId),
                    onValueChange = { tfv ->
                        // National ID is kept to at most 13 digits.
                        val digits = tfv.copy(text = tfv.text.limitDigits(13))
                        if (digits.text != generalInfo.nationalId.text) {
                            // The comparison uses the limited text. For example, with 13 digits
                            // stored, typing a 14th gives the same 13 digits, so the error stays
                            // and the value does not change.
                            errors.remove(FormField.NationalId)
                        }
                        generalInfo.nationalId = digits
                    },
                    label = { Text(stringResource(R.string.national_id)) },
                    placeholder = { Text(stringResource(R.string.national_id_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(rememberErrorText(errors, FormField.NationalId).value)
                        }
                    },
                    supportingText = { Text(stringResource(R.string.national_id_hint)) },
                )
                // ImeAction.Done plus onDone makes the keyboard's action key on this last field
                // submit the form.
                FormTextField(
                    modifier = Modifier.Companion.bringIntoViewTarget(FormField.LaserCode, bringIntoViewManager),
                    value = generalInfo.laserCode,
                    enabled = editableFields.isLaserCodeEditable,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Done,
                        hintLocales = LocaleList.english,
                    ),
                    keyboardActions = KeyboardActions(onDone = { submit() }),
                    visualTransformation = LaserCodeVisualTransformation.create(),
                    isError = errors.containsKey(FormField.LaserCode),
                    onValueChange = { tfv ->
                        // Laser code is kept to at most 12 characters and stored in upper case.
                        val trimmed = tfv.limitLength(12)
                        if (trimmed.text != generalInfo.laserCode.text) {
                            // The error check uses the length-limited text before upper-casing.
                            // Only the stored copy is upper-cased, keeping the selection from the
                            // limited value.
                            errors.remove(FormField.LaserCode)
                        }
                        generalInfo.laserCode = trimmed.copy(text = trimmed.text.uppercase())
                    },
                    label = {
                        val labelText = buildAnnotatedString {
                            // The label is assembled in order: the label text, the required mark,
                            // four spaces, then an inline slot with id "*".
                            append(stringResource(R.string.laser_code))
                            appendRequiredMark()
                            append("    ")
                            // The id "*" must match the key in the inlineContent map below, or the
                            // link button is not placed.
                            appendInlineContent("*")
                        }
                        // The "*" placeholder shows a link to the example document.
                        Text(
                            text = labelText,
                            inlineContent = mapOf(
                                "*" to InlineTextContent(
                                    Placeholder(82.sp, 22.sp, PlaceholderVerticalAlign.Center),
                                ) {
                                    // The link opens the example-document screen for this view
                                    // model's formType, showing the laser code example with null
                                    // as the third argument. The 82×22 sp placeholder reserves the
                                    // label space it occupies.
                                    LinkButton(
                                        onClick = {
                                            navController.navigate(
                                                VerificationScreens.ExampleDocument(
                                                    viewModel.formType,
                                                    AvailableDocumentExample.LaserCode,
                                                    null,
                                                ),
                                            )
                                        },
                                        size = ButtonSize.Inline2,
                                    ) {
                                        Text(stringResource(R.string.see_example))
                                    }
                                },
                            ),
                        )
                    },
                    placeholder = { Text(stringResource(R.string.laser_code_placeholder)) },
                    error = {
                        LocalizeAsThaiLanguage {
                            Text(rememberErrorText(errors, FormField.LaserCode).value)
                        }
                    },
                    supportingText = { Text(stringResource(R.string.laser_code_hint)) },
                )
            }
            // navigationBarsPadding keeps the Save button clear of the system navigation bar at
            // the end of the scrolling column.
            PrimaryButton(
                onClick = ::submit,
                modifier = Modifier.Companion
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
