/*
 * Backs a shop-information editing screen. It loads the shop's info when the load flow is first
 * collected, copies it into a saved form and an editable form, and exposes both, along with
 * per-field error lists and a save result, as state flows. Edits arrive through updateForm or
 * applyAddressFilters, which store the new form and narrow the Thai address list into four
 * suggestion lists; selectAddress fills the address fields from one suggestion. All validation
 * lives in one map from field to errors: computeFieldErrors flags blank required fields,
 * saveShopInfo stores those errors or replaces them with the backend's causes, and the per-field
 * flows each read one key.
 */
package app.shop.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressService
import app.shop.GetShopInfoUseCase
import app.shop.UpdateShopInfoUseCase
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.exceptionOrNull
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isFailure
import com.linecorp.renvizo.core.common.result.isSuccess
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.shop.editor.ShopInfoFormException
import error.Error
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shopinfo.ShopInfo
import shopinfo.toShopSummary

/**
 * getThailandAddressUseCase is read once, at construction, for its address list.
 * getShopInfoUseCase is captured by the load flow and only called when that flow is first
 * collected.
 */
class ShopInfoEditorViewModel(
    getShopInfoUseCase: GetShopInfoUseCase,
    private val updateShopInfoUseCase: UpdateShopInfoUseCase,
    getThailandAddressUseCase: AddressService,
) : ViewModel() {

    /**
     * The map block reads savedForm, formState and errorsState, which are declared below. It only
     * runs once a subscriber collects, after construction. Lazily keeps the fetch shared from the
     * first subscriber on, so later subscribers do not start it again and the form being edited
     * is kept.
     */
    val shopInfoResult: StateFlow<Result<ShopInfo>> = flow { emitAll(getShopInfoUseCase(isRefresh = true)) }
        .map { result ->
            if (result.isSuccess) {
                // If getOrNull yields null, both forms fall back to a default ShopInfoForm.
                val shopInfo = result.getOrNull()
                // savedForm is set only here, so it keeps the values as loaded, while formState is
                // later replaced by every edit.
                savedForm.value = shopInfo?.toShopSummary() ?: ShopInfoForm()
                formState.value = shopInfo?.toShopSummary() ?: ShopInfoForm()
                // This must run after formState is set, because computeFieldErrors reads
                // formState.value. For example, a loaded shop with a blank email shows CODE_5042
                // under Email straight away.
                errorsState.value = computeFieldErrors()
            }
            // Loading and failure results pass through unchanged and leave the forms and errors as
            // they were.
            result
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Result.Loading
        )

    private val savedForm = MutableStateFlow(ShopInfoForm())
    val savedFormFlow = savedForm.asStateFlow()

    private val formState = MutableStateFlow(ShopInfoForm())
    val formStateFlow = formState.asStateFlow()

    /**
     * A field has a key only while it has errors. The per-field error flows below each project one
     * key out of this map.
     */
    private val errorsState = MutableStateFlow<Map<ShopInfoField, List<Error>>>(emptyMap())
    private val errorsFlow = errorsState.asStateFlow()

    /**
     * Null means no save has been attempted yet. saveShopInfo sets Loading and then the use case's
     * result.
     */
    private val saveResultState = MutableStateFlow<Result<Unit>?>(null)
    val saveResultFlow = saveResultState.asStateFlow()

    /**
     * The address list is read once, so every filter searches the same fixed list.
     */
    private val thailandAddresses = getThailandAddressUseCase.addresses
    private val subDistrictFilter = MutableStateFlow<List<ThailandAddress>>(emptyList())
    val subDistrictFilterFlow = subDistrictFilter.asStateFlow()

    private val districtFilter = MutableStateFlow<List<ThailandAddress>>(emptyList())
    val districtFilterFlow = districtFilter.asStateFlow()

    private val provinceFilter = MutableStateFlow<List<ThailandAddress>>(emptyList())
    val provinceFilterFlow = provinceFilter.asStateFlow()

    private val postCodeFilter = MutableStateFlow<List<ThailandAddress>>(emptyList())
    val postCodeFilterFlow = postCodeFilter.asStateFlow()

    /**
     * Checks the current form against seven required fields and adds one code for each blank one;
     * isBlank also catches whitespace-only input. For example, email "  " with all other fields
     * filled gives {Email: [CODE_5042]}. A fully filled form gives an empty map, which
     * saveShopInfo treats as valid.
     */
    private fun computeFieldErrors(): Map<ShopInfoField, List<Error>> {
        val errors = mutableMapOf<ShopInfoField, List<Error>>()
        if (formState.value.email.isBlank()) {
            errors[ShopInfoField.Email] = listOf(ErrorCode.CODE_5042)
        }
        if (formState.value.telephoneNumber.isBlank()) {
            errors[ShopInfoField.Telephone] = listOf(ErrorCode.CODE_5032)
        }
        if (formState.value.address.isBlank()) {
            errors[ShopInfoField.Address] = listOf(ErrorCode.CODE_5052)
        }
        if (formState.value.subDistrict.isBlank()) {
            errors[ShopInfoField.SubDistrict] = listOf(ErrorCode.CODE_5064)
        }
        if (formState.value.district.isBlank()) {
            errors[ShopInfoField.District] = listOf(ErrorCode.CODE_5062)
        }
        if (formState.value.province.isBlank()) {
            errors[ShopInfoField.Province] = listOf(ErrorCode.CODE_5072)
        }
        if (formState.value.postalCode.isBlank()) {
            errors[ShopInfoField.PostCode] = listOf(ErrorCode.CODE_5082)
        }
        return errors
    }

    /**
     * Null clears every field's errors. Otherwise the map is copied without that key and
     * reassigned, so the per-field flows see the change.
     */
    fun clearFieldErrors(field: ShopInfoField?) {
        errorsState.value = if (field == null) {
            emptyMap()
        } else {
            errorsState.value.toMutableMap().apply { remove(field) }
        }
    }

    /**
     * The form is always stored, even when no filter runs. A filter keeps its previous list while
     * its field is under two characters, so shortening a field leaves the old suggestions. English
     * names are compared case-insensitively and Thai names as typed; for example, district "ba"
     * matches an English district name containing "Ba".
     */
    fun applyAddressFilters(
        form: ShopInfoForm,
    ) {
        formState.value = form
        // Address suggestions are only refreshed once at least two characters are entered.
        if (form.subDistrict.length >= 2) {
            subDistrictFilter.value = thailandAddresses.filter {
                it.subDistrictNameEn.lowercase().contains(form.subDistrict.lowercase())
                        || it.subDistrictNameTh.contains(form.subDistrict)
            }
        }
        if (form.district.length >= 2) {
            districtFilter.value = thailandAddresses.filter {
                it.districtNameEn.lowercase().contains(form.district.lowercase())
                        || it.districtNameTh.contains(form.district)
            }
        }
        if (form.province.length >= 2) {
            provinceFilter.value = thailandAddresses.filter {
                it.provinceNameEn.lowercase().contains(form.province.lowercase())
                        || it.provinceNameTh.contains(form.province)
            }
        }
        // The stored postal code is compared through toString, so input "10" matches any code
        // whose digits contain "10".
        if (form.postalCode.length >= 2) {
            postCodeFilter.value = thailandAddresses.filter {
                it.postalCode.toString().contains(form.postalCode)
            }
        }
    }

    fun saveShopInfo() {
        val errors = computeFieldErrors()
        if (errors.isEmpty()) {
            viewModelScope.launch {
                // Loading is published before the suspending call, and the use case's result then
                // overwrites it.
                saveResultState.value = Result.Loading
                saveResultState.value = updateShopInfoUseCase(form = formState.value).also { result ->
                    if (result.isFailure) {
                        val error = result.exceptionOrNull()
                        // On failure, a ShopInfoFormException's causes replace the whole error
                        // map, while any other failure clears all field errors and leaves the
                        // failure visible only in saveResultFlow. On success the error map is left
                        // as it was.
                        errorsState.value = if (error is ShopInfoFormException) error.causes else emptyMap()
                    }
                }
            }
        } else {
            // For an invalid form, the local errors replace the map and no request is made;
            // saveResultFlow is not changed.
            errorsState.value = errors
        }
    }

    /**
     * Each per-field flow yields an empty list when its key is absent, and WhileSubscribed stops
     * the mapping while nothing collects.
     */
    val emailErrors = errorsFlow.map { it[ShopInfoField.Email] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val telephoneErrors = errorsFlow.map { it[ShopInfoField.Telephone] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val addressErrors = errorsFlow.map { it[ShopInfoField.Address] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val subDistrictErrors = errorsFlow.map { it[ShopInfoField.SubDistrict] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val districtErrors = errorsFlow.map { it[ShopInfoField.District] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val provinceErrors = errorsFlow.map { it[ShopInfoField.Province] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val postCodeErrors = errorsFlow.map { it[ShopInfoField.PostCode] ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // The flows above under the names that the editor screen reads: the load's result, the form as loaded, the form
    // being edited.
    val shopInfoResultState get() = shopInfoResult
    val shopInfoFormState get() = savedFormFlow
    val editFormState get() = formStateFlow

    /** An edit of the form: kept, and the address suggestions follow it. */
    fun updateForm(form: ShopInfoForm) = applyAddressFilters(form)

    /** Rechecks [field] against the form as it is now: a blank required field gets its error back, a filled one loses it. */
    fun onFieldChanged(field: ShopInfoField) {
        // For example, with {Email: [CODE_5042], Telephone: [CODE_5032]} and the email now filled,
        // Email is removed and nothing is added back, which leaves {Telephone: [CODE_5032]}.
        errorsState.value = errorsState.value - field + computeFieldErrors().filterKeys { it == field }
    }

    /** A picked suggestion fills the four address fields of [form] at once; their errors no longer apply. */
    fun selectAddress(form: ShopInfoForm, address: ThailandAddress) {
        // The Thai names are written in, so the fields then hold the Thai spelling, and the
        // filters rerun on these values.
        applyAddressFilters(
            form.copy(
                subDistrict = address.subDistrictNameTh,
                district = address.districtNameTh,
                province = address.provinceNameTh,
                postalCode = address.postalCode.toString(),
            )
        )
        // clearFieldErrors runs four times, and each call emits a new map.
        listOf(ShopInfoField.SubDistrict, ShopInfoField.District, ShopInfoField.Province, ShopInfoField.PostCode)
            .forEach { clearFieldErrors(it) }
    }
}

/** The shop's information, fetched again from the backend when [isRefresh]. */
suspend operator fun GetShopInfoUseCase.invoke(isRefresh: Boolean) = invoke(forceRefresh = isRefresh)

/** Every Thai address that the address fields suggest from. */
val AddressService.addresses: List<ThailandAddress> get() = getAddresses()
