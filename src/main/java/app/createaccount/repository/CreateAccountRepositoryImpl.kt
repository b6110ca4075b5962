package app.createaccount.repository

import app.createaccount.domain.CreateAccountRepository
import pi.CreateAccountApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linecorp.renvizo.account.createaccount.data.remote.request.CreateAccountRequest
import com.linecorp.renvizo.account.createaccount.data.remote.response.CreateAccountFormCountryResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.CreateAccountResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.GetBusinessCategoriesResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.ValidateAccountNameResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.toDomainModel
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.account.createaccount.domain.model.ValidateAccountNameResult
import com.squareup.moshi.Moshi
import timber.log.Timber

class CreateAccountRepositoryImpl(
    private val service: CreateAccountApi,
    private val moshi: Moshi
) : CreateAccountRepository {

    /**
     * Nothing here catches errors, so any exception from the service call reaches the caller
     * unchanged.
     */
    override suspend fun createAccount(createAccountRequest: CreateAccountRequest): CreateAccountResult {
        val response: CreateAccountResponse = service.createAccount(createAccountRequest)
        return response.toDomainModel()
    }

    override suspend fun getBusinessMainCategories(region: String): List<BusinessCategory> {
        val response: GetBusinessCategoriesResponse = service.getBusinessCategories(region)
        return response.toDomainModel()
    }

    override suspend fun validateAccountName(name: String, region: String): ValidateAccountNameResult {
        val response: ValidateAccountNameResponse = service.validateAccountName(name, region)
        return response.toDomainModel()
    }

    /**
     * Uses the same response type and conversion as the main categories, but the request is
     * narrowed by the parent category id.
     */
    override suspend fun getBusinessSubCategories(parentCategoryId: Int, region: String): List<BusinessCategory> {
        val response: GetBusinessCategoriesResponse = service.getBusinessSubcategories(parentCategoryId, region)
        return response.toDomainModel()
    }

    override suspend fun getLegalCountries(): List<CreateAccountFormCountry> {
        // Fetch legal countries from Firebase Remote Config
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        val legalCountryListJson = remoteConfig.getString("oa_creation_legal_country_list")

        // Moshi throws on malformed JSON and nothing here catches it, so a bad config value fails
        // this call instead of producing an empty list.
        val countriesResponse = moshi.adapter(CreateAccountFormCountryResponse::class.java)
            .fromJson(legalCountryListJson)

        // A null parse result or null data gives an empty list. For example, three data entries
        // map to three domain countries.
        val countries = countriesResponse?.data?.map { it.toDomainModel() } ?: emptyList()
        // Only the country count is logged, not the country contents.
        Timber.d("Legal Countries from remote config: ${countries.size} countries")

        return countries
    }
}
