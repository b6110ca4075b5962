/*
 * Lists the create-account form's validation failures, each tied to the field it concerns. Error
 * is the exception: it carries a throwable and has a null field. Inside composition, errorMessage
 * maps each case to a string: every missing-value case shares StyleIds.requiredField, the two
 * invalid cases have their own ids, and Error falls back to StyleIds.unknownError.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

import androidx.compose.runtime.Composable
import app.resources2.StyleIds
import androidx.compose.ui.res.stringResource

sealed class CreateAccountFormDataError(val fieldName: CreateAccountField?) {

    val errorMessage: String
        @Composable
        get() {
            // The class is sealed, so this when must cover every subclass; adding one without a
            // branch fails to compile.
            return when (this) {
                TermsOfUseNotAccepted -> stringResource(
                        StyleIds.requiredField
                )

                BusinessCategoryNotSelected -> stringResource(
                        StyleIds.requiredField
                )

                BusinessSubCategoryNotSelected -> stringResource(
                        StyleIds.requiredField
                )

                EmptyAccountName -> stringResource(
                        StyleIds.requiredField
                )

                EmptyEmail -> stringResource(
                        StyleIds.requiredField
                )

                CountryNotSelected -> stringResource(
                        StyleIds.requiredField
                )

                InvalidAccountName -> stringResource(
                        StyleIds.invalidAccountName
                )

                InvalidEmail -> stringResource(
                        StyleIds.invalidEmail
                )

                is Error -> stringResource(
                        StyleIds.unknownError
                )
            }
        }

    /**
     * The objects print their simple name, such as EmptyEmail. Error, being a data class,
     * generates its own toString instead.
     */
    override fun toString(): String {
        return this.javaClass.simpleName
    }

    /**
     * Its null fieldName means it points at no particular field.
     */
    data class Error(val throwable: Throwable) : CreateAccountFormDataError(null)
    object EmptyAccountName : CreateAccountFormDataError(CreateAccountField.AccountName)
    object EmptyEmail : CreateAccountFormDataError(CreateAccountField.Email)
    object CountryNotSelected : CreateAccountFormDataError(CreateAccountField.Country)
    object BusinessCategoryNotSelected : CreateAccountFormDataError(
            CreateAccountField.BusinessCategory
    )

    object BusinessSubCategoryNotSelected : CreateAccountFormDataError(
            CreateAccountField.BusinessSubCategory
    )

    object TermsOfUseNotAccepted : CreateAccountFormDataError(CreateAccountField.TermsOfUseCheckBox)
    /**
     * It shares the AccountName field with EmptyAccountName, so both failures point at the same
     * input.
     */
    object InvalidAccountName : CreateAccountFormDataError(CreateAccountField.AccountName)
    object InvalidEmail : CreateAccountFormDataError(CreateAccountField.Email)
}
