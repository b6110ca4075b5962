/*
 * Lists the screens of the account-creation flow, each with an optional title string resource that
 * the UI reads through finalName.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.Strings

enum class CreateAccountMainFormScreens(
    private val titleStringRes: Int? = null
) {
    CreateOaForms(titleStringRes = Strings.create_account_title),
    CreateOaFormPreview(titleStringRes = Strings.create_account_title),
    TermsOfUse(titleStringRes = Strings.terms_of_use),
    PrivacyPolicy(titleStringRes = Strings.privacy_policy),
    DataUseAgreement(titleStringRes = Strings.data_use_agreement),
    LinkWithMyShop,
    ConfirmExitDialog;

    val finalName: String
        /**
         * Must be read inside a composable; entries with no title, such as LinkWithMyShop and
         * ConfirmExitDialog, fall back to the create-account title.
         */
        @Composable get() = stringResource(titleStringRes ?: Strings.create_account_title)

    companion object
}

/** The flow's screens, under the name the form's decompiled singletons read them by. */
typealias CreateAccountMainFormScreen = CreateAccountMainFormScreens
