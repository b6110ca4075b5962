/*
 * Backs the create-account form: it holds the form fields as mutable state, loads countries and
 * business categories into searchable result flows, validates the form and submits it. Countries
 * and main categories come from loaders wrapped in refreshable buses, and each loaded result is
 * combined with a query state so the visible list filters again as the user types. Sub-categories
 * are fetched again whenever the selected main category changes, and that change also clears the
 * chosen sub-category. createOfficialAccount runs validateFormDataAsync first and sends the
 * request only when no errors come back; the outcome is emitted once on createAccountResults.
 */
package ui

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.StyleIds
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.account.createaccount.data.remote.request.CreateAccountRequest
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.account.createaccount.domain.model.CreateOfficialAccountValidationException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.mapData
import createaccount.usecase.CreateAccountUseCase
import createaccount.usecase.GetBusinessMainCategoriesUseCase
import createaccount.usecase.GetBusinessSubCategoriesUseCase
import createaccount.usecase.GetCountriesUseCase
import createaccount.usecase.VerifyCreateAccountDataUseCase
import app.data.bus.RefreshableFlowDataBus
import line.sdk.repository.LineSdkRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    application: Application,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val verifyCreateAccountDataUseCase: VerifyCreateAccountDataUseCase,
    private val getBusinessMainCategoriesUseCase: GetBusinessMainCategoriesUseCase,
    private val getBusinessSubCategoriesUseCase: GetBusinessSubCategoriesUseCase,
    private val lineSdkRepository: LineSdkRepository,
    private val createAccountUseCase: CreateAccountUseCase
) : ViewModel() {

    val isTermsOfUseAccepted = MutableStateFlow(false)

    val defaultAccountName = application.getString(StyleIds.default_account_name)

    val formData = MutableStateFlow(CreateAccountFormData())

    /**
     * Loader for the country list, which refreshCountries restarts through increment on this bus.
     * Besides returning the result as a one-item flow, it may write formData. A load that finishes
     * after the user already picked a country leaves that choice alone, and if no entry has that
     * code the country stays null.
     */
    private val countryList = RefreshableFlowDataBus {
        val result = getCountriesUseCase()
        // Preselect Thailand while no country has been chosen yet
        if (result is Result.Success && formData.value.country == null) {
            formData.value = formData.value.copy(
                country = result.data.firstOrNull { country ->
                    country.code == "TH"
                }
            )
        }
        flowOf(result)
    }

    val countryQuery = MutableStateFlow(value = "")

    /**
     * Filters the loaded countries by name, ignoring case, each time either the list or the query
     * changes. A blank query such as "  " passes the whole result through, while "ja" would keep
     * "Japan".
     */
    val countryResults: Flow<Result<List<CreateAccountFormCountry>>> =
        countryList.combine(countryQuery) { result, keyword ->
            if (keyword.isBlank()) {
                result
            } else {
                result.mapData { countries ->
                    countries.filter { country ->
                        country.name.contains(other = keyword, ignoreCase = true)
                    }
                }
            }
        }

    val businessCategoryQuery = MutableStateFlow(value = "")

    private val businessCategoryList = RefreshableFlowDataBus {
        val result = getBusinessMainCategoriesUseCase(region = defaultAccountName)
        // The query is read once, when the loader runs, so this list is already filtered by the
        // query of that moment; the combine below filters again by the current query on every
        // change.
        val keyword = businessCategoryQuery.value
        flowOf(
            value = result.mapData { businessCategories ->
                if (keyword.isBlank()) {
                    businessCategories
                } else {
                    businessCategories.filter { businessCategory ->
                        businessCategory.name.contains(keyword, ignoreCase = true)
                    }
                }
            }
        )
    }

    /**
     * Shared eagerly with a replay of one, so loading starts with the ViewModel and a late
     * collector gets the latest filtered list at once.
     */
    val businessCategoryResults: SharedFlow<Result<List<BusinessCategory>>> =
        businessCategoryList.combine(businessCategoryQuery) { result, keyword ->
            if (keyword.isBlank()) {
                result
            } else {
                result.mapData { businessCategories ->
                    businessCategories.filter { businessCategory ->
                        businessCategory.name.contains(other = keyword, ignoreCase = true)
                    }
                }
            }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val businessSubCategoryList = formData.distinctUntilChanged { oldValue, newValue ->
        // A changed main category clears the selected sub-category
        (oldValue.businessCategory == newValue.businessCategory)
            .also { isEquals ->
                if (!isEquals) {
                    formData.value = formData.value.copy(businessSubCategory = null)
                }
            }
    }.mapLatest {
        // Reads the current state rather than the emitted item; after the reset above, both hold
        // the same main category.
        val categoryId = formData.value.businessCategory?.id
        if (categoryId == null) {
            Result.Success(data = emptyList())
        } else {
            val result = getBusinessSubCategoriesUseCase(
                parentCategoryId = categoryId,
                region = defaultAccountName
            )
            // Whatever dataOrNull gives back, or an empty list when that is null, is wrapped in
            // Success, so this flow emits only Success values.
            Result.Success<List<BusinessCategory>>(data = result.dataOrNull() ?: emptyList())
        }
    }

    val businessSubCategoryQuery = MutableStateFlow(value = "")

    /**
     * This eager shareIn is what keeps the sub-category chain above collected for the ViewModel's
     * lifetime, because that chain is not shared on its own.
     */
    val businessSubCategoryResults: SharedFlow<Result<List<BusinessCategory>>> =
        businessSubCategoryList.combine(businessSubCategoryQuery) { results, keyword ->
            if (keyword.isBlank()) {
                results
            } else {
                results.mapData { subCategories ->
                    subCategories.filter { subCategory ->
                        subCategory.name.contains(keyword, ignoreCase = true)
                    }
                }
            }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Null until the first validation, Loading while one runs, then a Success map from each field
     * to its errors; an empty map means the form passed.
     */
    val formErrors = MutableStateFlow<Result<Map<CreateAccountField, List<CreateAccountFormDataError>>>?>(value = null)

    /**
     * Returns a Deferred so a caller can await the error list, as createOfficialAccount does, or
     * ignore it and observe formErrors instead.
     */
    fun validateFormDataAsync(): Deferred<List<CreateAccountFormDataError>> {
        return viewModelScope.async {
            formErrors.value = Result.Loading
            // Takes a snapshot of the form once, so edits made during verification are not mixed
            // into this check.
            val formData = formData.value
            val errors = verifyCreateAccountDataUseCase(
                termsOfUseAccepted = isTermsOfUseAccepted.value,
                accountName = formData.accountName,
                email = formData.email,
                businessMainCategoryId = formData.businessCategory?.id,
                businessSubCategoryId = formData.businessSubCategory?.id,
                country = formData.country
            )
            formErrors.value = if (errors.isEmpty()) {
                Result.Success(data = emptyMap())
            } else {
                Result.Success(
                    data = errors.groupBy { error -> error.fieldName ?: CreateAccountField.Unknown }
                )
            }
            errors
        }
    }

    /**
     * Cold flow: each collector first sees Loading and triggers its own profile fetch. A null
     * profile becomes an Error holding Resources.NotFoundException.
     */
    val lineProfileFlow: Flow<Result<LineProfile>> = flow {
        emit(Result.Loading)
        emit(
            lineSdkRepository.fetchProfile()
                ?.let { profile -> Result.Success(profile) }
                ?: Result.Error(Resources.NotFoundException())
        )
    }

    /**
     * Has no replay or buffer. emit suspends until current collectors take the value, and a result
     * emitted while nothing collects is lost, so the screen must be collecting before
     * createOfficialAccount is called.
     */
    private val createAccountEvents = MutableSharedFlow<Result<CreateAccountResult>>()

    val createAccountResults = createAccountEvents.asSharedFlow()

    fun createOfficialAccount() {
        viewModelScope.launch {
            // Awaiting here means formErrors is already updated by the time a validation failure
            // is emitted.
            val errors = validateFormDataAsync().await()
            if (errors.isNotEmpty()) {
                createAccountEvents.emit(
                    Result.Error(CreateOfficialAccountValidationException(errors))
                )
            } else {
                val formData = formData.value
                // The !! assertions assume that an empty error list means a sub-category and a
                // country are set; if either is null, the coroutine throws instead of emitting.
                // The country code is uppercased, so "th" is sent as "TH".
                createAccountUseCase(
                    CreateAccountRequest(
                        displayName = formData.accountName,
                        email = formData.email,
                        companyName = formData.companyName,
                        categoryId = formData.businessSubCategory!!.id,
                        legalCountryCode = formData.country!!.code.uppercase()
                    )
                ).also { result ->
                    createAccountEvents.emit(result)
                }
            }
        }
    }

    /**
     * Refreshes go through increment on the bus that wraps the main-category loader.
     */
    fun refreshBusinessCategories() {
        businessCategoryList.increment()
    }

    fun refreshCountries() {
        countryList.increment()
    }

    /**
     * A null field clears every error. Otherwise the current map is copied without that field, so
     * {A: [..], B: [..]} minus A leaves {B: [..]}. With no current map the result is an empty
     * Success map, which also replaces a Loading state.
     */
    fun clearFieldError(field: CreateAccountField?) {
        formErrors.value = Result.Success(
            data = field?.let { removeField ->
                formErrors.value?.dataOrNull()
                    ?.toMutableMap()
                    ?.apply { remove(removeField) }
            } ?: emptyMap()
        )
    }

    fun isFormChanged(): Boolean {
        // Compares against a baseline of three empty strings, CreateAccountFormCountry.Thai and
        // two nulls, passed by position. Any field that differs from it, including a different
        // country, counts as a change.
        return formData.value != CreateAccountFormData(
            "",
            "",
            "",
            CreateAccountFormCountry.Thai,
            null,
            null
        )
    }
}

/** The form's data, in the getter form that the flow's preview step calls. */
fun CreateAccountViewModel.getFormData() = formData
