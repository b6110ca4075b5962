/*
 * Shows a form for a contact person's first name, last name, birthdate, email and national ID,
 * reading and writing the view model's contactPersonInfo and showing messages from its errors map.
 * Editing a field clears that field's error, and the birthdate field opens a date picker dialog
 * instead of accepting typed text. The Save button and the keyboard Done action on the last field
 * both call submit. submit logs a tracking event and then either calls onFinish or scrolls to the
 * first field with an error, through the bring-into-view manager that each field registers with.
 * The back icon goes through the leave-form action, which is given a lambda that reports whether
 * the data was edited.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.displayDateFormatter
import app.common.openCallCenter
import app.mypayment.R
import mypayment.form.EmptyAction
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import mypayment.form.NavigateUpAction
import app.mypayment.form.rememberLeaveFormAction
import app.mypayment.form.ui.VerificationBanner
import app.mypayment.form.ui.toContactPersonForm
import app.tracking.compose.LocalScreenName
import app.tracking.compose.LocalTracker
import app.tracking.trackEvent
import app.ui.LocalizeAsThaiLanguage
import app.ui.component.MyShopAppBar
import app.ui.component.NavTextButton
import app.ui.component.NoticeBannerCard
import components.PrimaryButton
import app.ui.component.Severity
import app.ui.dialog.DatePickerDialog
import app.ui.form.FormSection
import ui.form.FormSelectorField
import ui.form.FormTextField
import app.ui.foundation.bringIntoViewTarget
import app.ui.foundation.rememberBringIntoViewManager
import app.ui.state.errorMessageAsState
import app.ui.text.NationalIdVisualTransformation
import app.ui.text.appLocaleList
import app.ui.text.keepDigits
import form.ContactPersonField
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Needs a LocalScreenName provider above it, because every tracking call on this screen uses that
 * name.
 */
@Composable
internal fun ContactPersonInfoEditorScreen(
    viewModel: ContactPersonInfoEditorViewModel,
    navController: NavController,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    // checkNotNull throws IllegalStateException when no screen name is provided, so the screen
    // fails on its first composition rather than sending events without a name.
    val screenName = checkNotNull(LocalScreenName.current) { "Undefined tracking screen name" }
    // The manager links each field's bringIntoViewTarget key to the scroll request in submit; a
    // field without that modifier cannot be scrolled to.
    val bringIntoViewManager = rememberBringIntoViewManager()
    val coroutineScope = rememberCoroutineScope()
    // The edited check is a lambda rather than a value, so the leave-form action reads isEdited at
    // the moment the user navigates back, not at composition time.
    val navActions = rememberLeaveFormAction(
        EmptyAction,
        NavigateUpAction(navController),
        { viewModel.contactPersonInfo.isEdited },
    )
    // These are local aliases of view model state; field callbacks change them directly instead of
    // calling view model methods.
    val contactPersonInfo = viewModel.contactPersonInfo
    val errors = viewModel.errors
    val enabledFields = viewModel.enabledFields

    // Despite its name, this flag only controls whether the birthdate picker is showing.
    // rememberSaveable keeps the dialog open across configuration changes.
    var submittedState by rememberSaveable { mutableStateOf(false) }
    if (submittedState) {
        // remember has no key, so the initial date is computed once each time the dialog enters
        // composition. With no birthdate set, it starts exactly 20 years before today.
        val birthdate = remember { contactPersonInfo.birthdate ?: LocalDate.now().minusYears(20) }
        // max is today minus 20 years, so the latest date that can be picked gives an age of 20
        // today. Confirming stores the date, clears any birthdate error and closes the dialog.
        // Dismissing only closes it.
        DatePickerDialog(
            date = birthdate,
            onDismiss = { submittedState = false },
            onConfirm = { selected ->
                contactPersonInfo.birthdate = selected
                errors.remove(ContactPersonField.Birthdate)
                submittedState = false
            },
            max = LocalDate.now()
                .minusYears(20)
        )
    }

    // viewModel.isValid is read once into valid, so the tracked result and the branch taken cannot
    // disagree.
    fun submit() {
        val valid = viewModel.isValid
        // The owner type for tracking comes from converting contactPersonInfo to a form. The title
        // and notice below use viewModel.ownerType instead.
        tracker?.trackEvent(
            screenName,
            when (viewModel.contactPersonInfo.toContactPersonForm().ownerType) {
                OwnerType.Owner -> "save_owner"
                OwnerType.Attorney -> "save_attorney"
            },
            "success" to valid.toString()
        )
        // On success the screen hands control to onFinish. On failure it stays open with the
        // errors shown.
        if (valid) {
            onFinish()
        } else {
            // bringTo runs in a coroutine from rememberCoroutineScope, which is cancelled if the
            // screen leaves composition in the middle of the scroll.
            coroutineScope.launch {
                // Scroll to the first field that currently shows an error
                ContactPersonField
                    .entries
                    .firstOrNull {
                        // entries follows the enum's declaration order, so the first field with a
                        // non-empty error entry in that order is chosen, even if another field
                        // appears higher on screen.
                        viewModel.errors[it].isNotEmpty()
                    }
                    ?.let {
                        // The key passed here must match a key registered through
                        // bringIntoViewTarget, or nothing is scrolled into view.
                        bringIntoViewManager.bringTo(it)
                    }
            }
        }
    }

    // imePadding on the Scaffold shrinks the content area while the keyboard is open, so the
    // scrolling column can still reach the lower fields.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            MyShopAppBar(
                title = {
                    Text(
                        text = stringResource(
                            when (viewModel.ownerType) {
                                // The when covers both OwnerType values, so adding an owner type
                                // causes a compile error here and in the other two owner-type
                                // branches.
                                OwnerType.Owner -> R.string.my_payment_verification_people_information_header
                                OwnerType.Attorney -> R.string.my_payment_verification_attorney_information_header
                            }
                        )
                    )
                },
                navigationIcon = {
                    MenuButton(
                        onClick = { navActions() },
                    )
                },
                trailingActions = {
                    NavTextButton(
                        text = stringResource(R.string.my_payment_verification_contact_cc),
                        onClick = {
                            tracker?.trackEvent(screenName, "contact_cc")
                            context.openCallCenter()
                        },
                        icon = {
                            Icon(painterResource(R.drawable.ic_call), contentDescription = null)
                        },
                    )
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The banner is read once into a local variable so the null check and the call use the
            // same value.
            val banner = viewModel.banner
            if (banner != null) {
                VerificationBanner(banner)
            }
            // The top padding depends on whether the banner exists: 8 + 8 = 16dp with no banner,
            // and 8 + 0 = 8dp when the banner sits above the card.
            NoticeBannerCard(
                title = {
                    Text(stringResource(R.string.my_payment_verification_notice_title))
                },
                icon = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 8.dp + if (viewModel.banner == null) 8.dp else 0.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(),
                content = {
                    Text(
                        text = stringResource(
                            when (viewModel.ownerType) {
                                OwnerType.Owner -> R.string.my_payment_verification_owner_notice
                                OwnerType.Attorney -> R.string.my_payment_verification_attorney_notice
                            }
                        )
                    )
                },
                severity = Severity.Info,
            )
            // Every field in this section passes its own ContactPersonField key to
            // bringIntoViewTarget, which is what lets submit scroll to it.
            FormSection(
                title = {
                    Text(stringResource(R.string.my_payment_verification_contact_person_section_title))
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The error is cleared only when the text changes. A TextFieldValue also carries
                // the selection, so cursor moves alone leave the error in place.
                FormTextField(
                    value = contactPersonInfo.firstName,
                    onValueChange = { tfv ->
                        if (tfv.text != contactPersonInfo.firstName.text) {
                            errors.remove(ContactPersonField.FirstName)
                        }
                        contactPersonInfo.firstName = tfv
                    },
                    modifier = Modifier.bringIntoViewTarget(ContactPersonField.FirstName, bringIntoViewManager),
                    enabled = enabledFields.firstName,
                    label = {
                        Text(stringResource(R.string.my_payment_verification_first_name))
                    },
                    placeholder = {
                        Text(stringResource(R.string.my_payment_verification_first_name_placeholder))
                    },
                    errorContent = {
                        LocalizeAsThaiLanguage {
                            // The message is read as state, so this text updates when the errors
                            // entry for this field changes.
                            Text(errors.errorMessageAsState(ContactPersonField.FirstName).value)
                        }
                    },
                    isError = errors.containsKey(ContactPersonField.FirstName),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                        hintLocales = LocaleList.appLocaleList,
                    ),
                )
                // Uses the same rules as first name: the error clears only on a text change, and
                // hintLocales suggests the app's languages to the keyboard.
                FormTextField(
                    value = contactPersonInfo.lastName,
                    onValueChange = { tfv ->
                        if (tfv.text != contactPersonInfo.lastName.text) {
                            errors.remove(ContactPersonField.LastName)
                        }
                        contactPersonInfo.lastName = tfv
                    },
                    modifier = Modifier.bringIntoViewTarget(ContactPersonField.LastName, bringIntoViewManager),
                    enabled = enabledFields.lastName,
                    label = {
                        Text(stringResource(R.string.my_payment_verification_last_name))
                    },
                    placeholder = {
                        Text(stringResource(R.string.my_payment_verification_last_name_placeholder))
                    },
                    errorContent = {
                        LocalizeAsThaiLanguage {
                            Text(errors.errorMessageAsState(ContactPersonField.LastName).value)
                        }
                    },
                    isError = errors.containsKey(ContactPersonField.LastName),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                        hintLocales = LocaleList.appLocaleList,
                    ),
                )
                // derivedStateOf recomputes the text when the birthdate changes; a null birthdate
                // becomes an empty string.
                val birthdateText by remember {
                    derivedStateOf { contactPersonInfo.birthdate?.format(displayDateFormatter) ?: "" }
                }
                // The field cannot be typed into; clicking it sets the dialog flag above, and the
                // birthdate error is cleared only when a date is confirmed.
                FormSelectorField(
                    modifier = Modifier.bringIntoViewTarget(ContactPersonField.Birthdate, bringIntoViewManager),
                    value = birthdateText,
                    enabled = enabledFields.birthdate,
                    onClick = { submittedState = true },
                    label = {
                        Text(stringResource(R.string.my_payment_verification_birthdate))
                    },
                    placeholder = {
                        Text(stringResource(R.string.my_payment_verification_birthdate_placeholder))
                    },
                    errorContent = {
                        LocalizeAsThaiLanguage {
                            Text(errors.errorMessageAsState(ContactPersonField.Birthdate).value)
                        }
                    },
                    trailingIcon = {
                        Icon(painterResource(R.drawable.ic_calendar), contentDescription = null)
                    },
                    isError = errors.containsKey(ContactPersonField.Birthdate),
                )
                // Unlike the name fields, email sets an email keyboard type and no locale hints.
                FormTextField(
                    value = contactPersonInfo.email,
                    onValueChange = { tfv ->
                        if (tfv.text != contactPersonInfo.email.text) {
                            errors.remove(ContactPersonField.Email)
                        }
                        contactPersonInfo.email = tfv
                    },
                    modifier = Modifier.bringIntoViewTarget(ContactPersonField.Email, bringIntoViewManager),
                    enabled = enabledFields.email,
                    label = {
                        Text(stringResource(R.string.my_payment_verification_email))
                    },
                    placeholder = {
                        Text(stringResource(R.string.my_payment_verification_email_placeholder))
                    },
                    errorContent = {
                        LocalizeAsThaiLanguage {
                            Text(errors.errorMessageAsState(ContactPersonField.Email).value)
                        }
                    },
                    isError = errors.containsKey(ContactPersonField.Email),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                )
                // Digits are filtered before the comparison, so a keystroke that keepDigits
                // removes leaves the text unchanged and keeps the existing error. The copy keeps
                // the selection from the incoming value. NationalIdVisualTransformation changes
                // only how the number is displayed; the stored text stays digits only.
                // ImeAction.Done on this last field runs the same submit as the Save button.
                FormTextField(
                    value = contactPersonInfo.nationalId,
                    onValueChange = { tfv ->
                        // National IDs are limited to 13 digits
                        val digits = tfv.copy(text = tfv.text.keepDigits(13))
                        if (digits.text != contactPersonInfo.nationalId.text) {
                            errors.remove(ContactPersonField.NationalId)
                        }
                        contactPersonInfo.nationalId = digits
                    },
                    modifier = Modifier.bringIntoViewTarget(ContactPersonField.NationalId, bringIntoViewManager),
                    enabled = enabledFields.nationalId,
                    label = {
                        Text(stringResource(R.string.my_payment_verification_national_id))
                    },
                    placeholder = {
                        Text(stringResource(R.string.my_payment_verification_national_id_placeholder))
                    },
                    errorContent = {
                        LocalizeAsThaiLanguage {
                            Text(errors.errorMessageAsState(ContactPersonField.NationalId).value)
                        }
                    },
                    supportingText = {
                        Text(stringResource(R.string.my_payment_verification_national_id_hint))
                    },
                    isError = errors.containsKey(ContactPersonField.NationalId),
                    visualTransformation = NationalIdVisualTransformation.create(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { submit() },
                    ),
                )
            }
            // navigationBarsPadding keeps the button above the system navigation bar. It calls the
            // same submit function as the keyboard Done action, so both paths validate and track
            // the same way.
            PrimaryButton(
                onClick = ::submit,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .fillMaxWidth(),
                content = {
                    Text(stringResource(R.string.action_save))
                },
            )
        }
    }
}
