/*
 * Declares the suspending data operations for account creation: creating the account, validating a
 * name for a region, and fetching main categories, sub-categories and legal countries. Three
 * default members forward to the abstract ones under shorter names, so an implementation supplies
 * only the five abstract functions.
 */
package app.createaccount.domain

import com.linecorp.renvizo.account.createaccount.data.remote.request.CreateAccountRequest
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.account.createaccount.domain.model.ValidateAccountNameResult

/** The account-creation data: CreateAccountRepositoryImpl's members, under the names the use cases call too. */
interface CreateAccountRepository {
    suspend fun createAccount(createAccountRequest: CreateAccountRequest): CreateAccountResult
    suspend fun getBusinessMainCategories(region: String): List<BusinessCategory>
    suspend fun validateAccountName(name: String, region: String): ValidateAccountNameResult
    /**
     * Sub-categories are fetched by their parent main category's id within the given region.
     */
    suspend fun getBusinessSubCategories(parentCategoryId: Int, region: String): List<BusinessCategory>
    suspend fun getLegalCountries(): List<CreateAccountFormCountry>

    /**
     * These defaults forward unchanged, and overriding one would let the two names return
     * different data.
     */
    suspend fun getMainCategories(region: String) = getBusinessMainCategories(region)
    suspend fun getSubCategories(parentCategoryId: Int, region: String) = getBusinessSubCategories(parentCategoryId, region)
    suspend fun getCountries() = getLegalCountries()
}
