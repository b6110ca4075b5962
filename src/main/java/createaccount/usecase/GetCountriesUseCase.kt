/*
 * Loads the countries for the account form from the repository, and falls back to a built-in list
 * when that call fails.
 */
package createaccount.usecase

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.core.common.result.Result
import logging.Logger
import repository.CreateAccountRepository

class GetCountriesUseCase(private val createAccountRepository: CreateAccountRepository) {

    /**
     * Get the List of Legal Countries.
     */
    suspend operator fun invoke(): Result<List<CreateAccountFormCountry>> {
        return try {
            Result.Success(createAccountRepository.getCountries())
        } catch (e: Exception) {
            Logger.d("Failed to retrieve legalCountry list, but returning the hardcoded list instead.", e)
            // The error still carries CreateAccountFormCountry.CountryList as its data, so a
            // caller that reads the data gets a usable list while still seeing the failure.
            Result.Error(e, data = CreateAccountFormCountry.CountryList)
        }
    }
}
