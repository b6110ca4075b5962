/*
 * Draws the create-account form fields inside a column, in this order: account name, email,
 * country, company name, business category and business sub-category. Each field reads its value
 * from the immutable form data. Each edit is reported by calling onFieldChanged with a copy of
 * that data and the field that changed, so the caller owns the state and must recompose this
 * section with the new data. The per-field error strings set both the semantics block and the
 * error flag of each field. Semantics objects and change handlers are stored in the composer and
 * rebuilt only when their inputs change.
 */
package account.createaccount.screen

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import androidx.navigation.NavHostController
import app.resources2.StyleIds
import app.ui.AppColors

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material.ModalBottomSheetState
import s0.z3_2

import ui.form.FormSelectorField
import ui.form.FormTextField

/**
 * Carries every input of the section as a constructor field and is called as a (ColumnScope,
 * Composer, Int) function, so it can be passed where column content is expected. It holds no
 * mutable state of its own, so showing new values takes a new instance with new data.
 */
internal class CreateAccountFormSection(
    private val accountNameError: String?,
    private val data: CreateAccountFormData,
    private val onFieldChanged: (CreateAccountFormData, CreateAccountField) -> Unit,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val emailError: String?,
    private val countryError: String?,
    private val businessCategoryError: String?,
    private val businessSubCategoryError: String?,
    private val tracker: AnalyticsTracker?,
    private val context: Context,
    private val navigator: NavHostController,
    private val scope: CoroutineScope,
    private val infoButtonState: ModalBottomSheetState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Remembered values come back from the composer untyped, so they are cast back to function
     * types where they are used; the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags match the tested pattern and the composer reports skipping, the
        // whole group is skipped, and none of the fields below recompose.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is in progress, and it is paired with the
            // traceEventEnd call at the end of the else branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    1615092183,
                    changed,
                    -1,
                    "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:469)",
                )
            }
            // Each remembered value sits in its own replace group with its own key, so the slot
            // that rememberedValue reads stays at a fixed position across compositions.
            composer.startReplaceGroup(-2067390045)
            val accountNameErrorChanged = composer.changed(accountNameError)
            var accountNameSemantics = composer.rememberedValue()
            // The semantics block is rebuilt when accountNameError differs from the last
            // composition, or when nothing is stored yet (Composer.Empty on the first pass).
            // Otherwise the cached instance is reused and the modifier gets the same object.
            if (accountNameErrorChanged || accountNameSemantics == Composer.Empty) {
                accountNameSemantics = AccountNameSemantics(accountNameError)
                composer.updateRememberedValue(accountNameSemantics)
            }
            composer.endReplaceGroup()
            // Descendant semantics are not merged. The focus callback sends an event whenever a
            // focus change reports the field as unfocused, which covers leaving it. With a null
            // tracker the safe call sends nothing.
            val accountNameModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = accountNameSemantics as (SemanticsPropertyReceiver) -> Unit,
                ).onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        tracker?.track(
                            AnalyticsEvent.of(
                                "screen" to "create-oaaccount",
                                "clickTarget" to "fill_value",
                                "field" to "account_name",
                            ),
                        )
                    }
                }
            val accountName = data.accountName
            // An empty string counts as no error: null and "" both give false, while "Required"
            // gives true.
            val isAccountNameError = accountNameError != null && accountNameError.length > 0
            composer.startReplaceGroup(-2067388745)
            // The handler closes over data, so it must be rebuilt when either data or
            // onFieldChanged changes, or a later edit would copy a stale form. The
            // non-short-circuit or makes sure both changed calls run on every pass.
            val accountNameHandlerChanged = composer.changed(onFieldChanged) or composer.changed(data)
            var onAccountNameChanged = composer.rememberedValue()
            if (accountNameHandlerChanged || onAccountNameChanged == Composer.Empty) {
                // Input longer than 20 characters is dropped, not cut down. Typing a 21st
                // character keeps the old 20-character value, and pasting 25 characters into an
                // empty field changes nothing.
                onAccountNameChanged = { value: String ->
                    // The account name is limited to 20 characters
                    if (value.length <= 20) {
                        // Only accountName differs in the copy. The field tag tells the caller
                        // which field changed.
                        onFieldChanged(data.copy(accountName = value), CreateAccountField.AccountName)
                    }
                }
                composer.updateRememberedValue(onAccountNameChanged)
            }
            composer.endReplaceGroup()
            // The label is the localized account name text followed by an asterisk in the
            // required-mark color, built as one annotated string.
            val accountNameLabel =
                rememberComposableLambda(
                    720104158,
                    true,
                    { composer: Composer, changed: Int ->
                        if ((changed and 11) == 2 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    720104158,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:496)",
                                )
                            }
                            z3_2.c(
                                buildAnnotatedString {
                                    // Reading the label through context.getString follows the
                                    // current locale of that context each time the label composes.
                                    append(context.getString(StyleIds.accountNameLabel))
                                    withStyle(SpanStyle(color = AppColors.requiredMark)) {
                                        append("*")
                                    }
                                },
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                524286,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer,
                    54,
                )
            // The counter shows the current length over the 20-character cap, for example "7/20"
            // for a seven-character name. The handler above rejects longer input, so edits made
            // through this field never push it past "20/20".
            val accountNameCounter =
                rememberComposableLambda(
                    -932374177,
                    true,
                    { composer: Composer, changed: Int ->
                        if ((changed and 11) == 2 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -932374177,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:507)",
                                )
                            }
                            z3_2.b(
                                "${data.accountName.length}/20",
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                131070,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer,
                    54,
                )
            // The hints and the company name label come from CreateAccountFormSingletons rather
            // than being built here.
            val singletons = CreateAccountFormSingletons
            // The arguments are positional. This call passes the account name, the cached handler,
            // the semantics and focus modifier, the label, the counter, the hint, the error
            // content, the error flag, and the shared keyboard options and actions. Keep each one
            // in its position when editing.
            FormTextField(
                accountName,
                onAccountNameChanged as (String) -> Unit,
                accountNameModifier,
                false,
                false,
                accountNameLabel,
                accountNameCounter,
                singletons.accountNameHint,
                rememberComposableLambda(
                    -1746929646,
                    true,
                    { scope: t.e_2, composer: Composer, changed: Int ->
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1746929646,
                                changed,
                                -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:512)",
                            )
                        }
                        // A null error is shown as an empty string.
                        z3_2.b(accountNameError ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    },
                    composer,
                    54,
                ),
                null,
                null,
                null,
                null,
                null,
                isAccountNameError,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                1,
                0,
                null,
                null,
                null,
                composer,
                115015680,
                920125440,
                0,
                15777304,
            )
            // Same caching rule as the account name semantics, keyed on emailError.
            // EmailFieldSemantics sets a fixed test tag, and adds an error only when the message
            // is not null.
            composer.startReplaceGroup(-2067386884)
            val emailErrorChanged = composer.changed(emailError)
            var emailSemantics = composer.rememberedValue()
            if (emailErrorChanged || emailSemantics == Composer.Empty) {
                emailSemantics = EmailFieldSemantics(emailError)
                composer.updateRememberedValue(emailSemantics)
            }
            composer.endReplaceGroup()
            // As with the account name, leaving the field sends a fill_value event for the email
            // field when a tracker is present.
            val emailModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = emailSemantics as (SemanticsPropertyReceiver) -> Unit,
                ).onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        tracker?.track(
                            AnalyticsEvent.of(
                                "screen" to "create-oaaccount",
                                "clickTarget" to "fill_value",
                                "field" to "email",
                            ),
                        )
                    }
                }
            val email = data.email
            // As with the account name, an empty email error string does not set the error flag.
            val isEmailError = emailError != null && emailError.length > 0
            // Email gets its own keyboard options, an email keyboard type with a Next action, in
            // place of the shared keyboardOptions. The shared keyboardActions are still passed.
            val emailKeyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                )
            composer.startReplaceGroup(-2067385609)
            val emailHandlerChanged = composer.changed(onFieldChanged) or composer.changed(data)
            var onEmailChanged = composer.rememberedValue()
            if (emailHandlerChanged || onEmailChanged == Composer.Empty) {
                // Unlike the account name, the email has no length limit here. Each edit is
                // forwarded as a copy with only email replaced.
                onEmailChanged = { value: String ->
                    onFieldChanged(data.copy(email = value), CreateAccountField.Email)
                }
                composer.updateRememberedValue(onEmailChanged)
            }
            composer.endReplaceGroup()
            // The label and error content are objects wrapped in rememberComposableLambda. No
            // counter is passed, so this field shows none.
            FormTextField(
                email,
                onEmailChanged as (String) -> Unit,
                emailModifier,
                false,
                false,
                rememberComposableLambda(423417223, true, EmailLabelContent(context), composer, 54),
                null,
                singletons.emailHint,
                rememberComposableLambda(425878971, true, EmailErrorContent(emailError), composer, 54),
                null,
                null,
                null,
                null,
                null,
                isEmailError,
                null,
                emailKeyboardOptions,
                keyboardActions,
                true,
                1,
                0,
                null,
                null,
                null,
                composer,
                113442816,
                918552576,
                0,
                15777368,
            )
            // Same caching rule as above, keyed on countryError.
            composer.startReplaceGroup(-2067383856)
            val countryErrorChanged = composer.changed(countryError)
            var countrySemantics = composer.rememberedValue()
            if (countryErrorChanged || countrySemantics == Composer.Empty) {
                countrySemantics = LegalCountrySemantics(countryError)
                composer.updateRememberedValue(countrySemantics)
            }
            composer.endReplaceGroup()
            // Selector fields get semantics only and no focus listener, so choosing a country
            // sends no fill_value event from this modifier.
            val countryModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = countrySemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            // With no country selected the field shows an empty string.
            val countryName = data.country?.name ?: ""
            val isCountryError = countryError != null && countryError.length > 0
            // The country value is not typed in. The selector gets a navigation object built from
            // the navigator, plus an info button content that shares the coroutine scope and the
            // bottom sheet state. A supporting text from the singletons is also passed.
            FormSelectorField(
                countryModifier,
                countryName,
                false,
                CountrySelectorNavigation(navigator),
                rememberComposableLambda(
                    -1229496945,
                    true,
                    InfoButtonContent(context, scope, infoButtonState),
                    composer,
                    54,
                ),
                null,
                singletons.countryHint,
                rememberComposableLambda(
                    1136242883,
                    true,
                    SelectorFieldContent(countryError),
                    composer,
                    54,
                ),
                singletons.countrySupportingText,
                null,
                null,
                null,
                null,
                null,
                isCountryError,
                0,
                null,
                composer,
                114843648,
                0,
                114212,
            )
            // Company name semantics is a fixed object that takes no error string. Focus changes
            // go to CompanyFieldFocusTracker, which receives the optional tracker.
            val companyNameModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = CompanyNameSemantics,
                ).onFocusChanged(CompanyFieldFocusTracker(tracker))
            val companyName = data.companyName
            // Rebuilt under the same data and onFieldChanged rule as the other text field
            // handlers, so edits never copy a stale form.
            composer.startReplaceGroup(-2067379338)
            val companyNameHandlerChanged = composer.changed(onFieldChanged) or composer.changed(data)
            var onCompanyNameChanged = composer.rememberedValue()
            if (companyNameHandlerChanged || onCompanyNameChanged == Composer.Empty) {
                onCompanyNameChanged = CompanyNameChangeHandler(onFieldChanged, data)
                composer.updateRememberedValue(onCompanyNameChanged)
            }
            composer.endReplaceGroup()
            // No counter and no error content are passed, and the error flag is fixed to false, so
            // this section never shows the company name in an error state.
            FormTextField(
                companyName,
                onCompanyNameChanged as (String) -> Unit,
                companyNameModifier,
                false,
                false,
                singletons.companyNameLabel,
                null,
                singletons.companyNameHint,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                1,
                0,
                null,
                null,
                null,
                composer,
                12779520,
                920125440,
                0,
                15794008,
            )
            // Same caching rule as above, keyed on businessCategoryError.
            composer.startReplaceGroup(-2067378320)
            val businessCategoryErrorChanged = composer.changed(businessCategoryError)
            var businessCategorySemantics = composer.rememberedValue()
            if (businessCategoryErrorChanged || businessCategorySemantics == Composer.Empty) {
                businessCategorySemantics = BusinessCategorySemantics(businessCategoryError)
                composer.updateRememberedValue(businessCategorySemantics)
            }
            composer.endReplaceGroup()
            val businessCategoryModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = businessCategorySemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            // With no category selected the field shows an empty string.
            val businessCategoryName = data.businessCategory?.name ?: ""
            val isBusinessCategoryError = businessCategoryError != null && businessCategoryError.length > 0
            // This selector has a label content built from the context and no info button. Its
            // error content comes from CategorySelectorContent, and the same
            // empty-string-is-no-error rule applies.
            FormSelectorField(
                businessCategoryModifier,
                businessCategoryName,
                false,
                BusinessCategoryNavigation(navigator),
                rememberComposableLambda(
                    -537501704,
                    true,
                    CategoryLabelContent(context),
                    composer,
                    54,
                ),
                null,
                singletons.categoryHint,
                rememberComposableLambda(
                    900773420,
                    true,
                    CategorySelectorContent(businessCategoryError),
                    composer,
                    54,
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                isBusinessCategoryError,
                0,
                null,
                composer,
                14180352,
                0,
                114468,
            )
            // Same caching rule as above, keyed on businessSubCategoryError.
            composer.startReplaceGroup(-2067376759)
            val businessSubCategoryErrorChanged = composer.changed(businessSubCategoryError)
            var businessSubCategorySemantics = composer.rememberedValue()
            if (businessSubCategoryErrorChanged || businessSubCategorySemantics == Composer.Empty) {
                businessSubCategorySemantics = BusinessSubCategorySemantics(businessSubCategoryError)
                composer.updateRememberedValue(businessSubCategorySemantics)
            }
            composer.endReplaceGroup()
            val businessSubCategoryModifier =
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = businessSubCategorySemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            // The sub category can only be chosen once a category is selected
            val isSubCategoryEnabled = data.businessCategory != null
            // The sub-category name falls back to an empty string on its own. Clearing the
            // category only disables the field; it does not clear the stored sub-category here.
            val businessSubCategoryName = data.businessSubCategory?.name ?: ""
            val isBusinessSubCategoryError = businessSubCategoryError != null && businessSubCategoryError.length > 0
            // The enabled flag depends on the category alone. For example, with a category set and
            // no sub-category, the field is enabled and shows an empty value.
            FormSelectorField(
                businessSubCategoryModifier,
                businessSubCategoryName,
                isSubCategoryEnabled,
                BusinessSubCategoryNavigation(navigator),
                null,
                null,
                singletons.subCategoryHint,
                rememberComposableLambda(
                    1393106251,
                    true,
                    SubCategorySelectorContent(businessSubCategoryError),
                    composer,
                    54,
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                isBusinessSubCategoryError,
                0,
                null,
                composer,
                14155776,
                0,
                114480,
            )
            // Closes the trace opened at the start of the else branch.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
