/*
 * Checks the create-account form and collects one CreateAccountFormDataError for each failed rule,
 * rather than stopping at the first one. The local field checks run first. Then, if an account
 * name was given, ValidateAccountNameUseCase checks it remotely, using a region code read from
 * string resources. An empty list means the form passed.
 */
package createaccount.usecase

import android.content.Context
import app.extensions.isValidEmail
import app.network.isBadRequest
import app.resources2.StyleIds
import app.result.dataOrNull
import app.result.throwableOrNull
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError

class VerifyCreateAccountDataUseCase(
    private val context: Context,
    private val validateAccountNameUseCase: ValidateAccountNameUseCase
) {

    /**
     * If there are invalid parameters,
     * return the associated [CreateAccountFormDataError] entries.
     */
    suspend operator fun invoke(
        termsOfUseAccepted: Boolean,
        accountName: String?,
        email: String?,
        businessMainCategoryId: Int?,
        businessSubCategoryId: Int?,
        country: CreateAccountFormCountry?,
    ): List<CreateAccountFormDataError> {
        // Errors are added in a fixed order: terms, name, email, country, main category,
        // subcategory, and last the remote name check.
        val errors = mutableListOf<CreateAccountFormDataError>()

        if (!termsOfUseAccepted) {
            errors.add(CreateAccountFormDataError.TermsOfUseNotAccepted)
        }

        if (accountName.isNullOrBlank()) {
            errors.add(CreateAccountFormDataError.EmptyAccountName)
        }

        if (email.isNullOrBlank()) {
            errors.add(CreateAccountFormDataError.EmptyEmail)
        } else if (!email.isValidEmail()) {
            errors.add(CreateAccountFormDataError.InvalidEmail)
        }

        if (country == null){
            errors.add(CreateAccountFormDataError.CountryNotSelected)
        }

        // validation for default value
        if (businessMainCategoryId == null) {
            errors.add(CreateAccountFormDataError.BusinessCategoryNotSelected)
        } else if (businessMainCategoryId <= 0) {
            errors.add(CreateAccountFormDataError.BusinessCategoryNotSelected)
        }
        if (businessSubCategoryId == null) {
            errors.add(CreateAccountFormDataError.BusinessSubCategoryNotSelected)
        } else if (businessSubCategoryId <= 0) {
            errors.add(CreateAccountFormDataError.BusinessSubCategoryNotSelected)
        }

        // validation for account name
        if (accountName != null) {
            // A blank but non-null name still reaches this remote check, so it can add
            // InvalidAccountName on top of EmptyAccountName.
            val langCode = context.getString(StyleIds.regionCode)
            val result = validateAccountNameUseCase(accountName, langCode)

            // Also considered the case where Result data is null.
            // In such a case, there is an error when invoking the API, so the user should submit at their discretion.
            if (result.dataOrNull() == false || result.throwableOrNull()?.isBadRequest() == true) {
                // Success(false) adds this error, and so does an error whose throwable is a bad
                // request. Success(true) adds nothing. Any other failure has null data and no
                // bad-request throwable, so it adds nothing either.
                errors.add(CreateAccountFormDataError.InvalidAccountName)
            }
        }

        return errors
    }
}
