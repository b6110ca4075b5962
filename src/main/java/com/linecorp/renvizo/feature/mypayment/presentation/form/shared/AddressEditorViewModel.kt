/*
 * Backs an editor for Thai addresses. The province, district and sub-district text fields are read
 * through snapshotFlow into StateFlows. The province text chooses which address list is fetched,
 * and the district and sub-district text filter that list into sub-district and postal-code
 * candidates. When a candidate matches, it is written back into formState and that field's error
 * is removed. Every flow starts eagerly in viewModelScope, so the chain is live from construction,
 * and validate rebuilds the error map from the current field values.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.asResultFlow
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.AddressFormRestriction
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import app.data.bus.RefreshableStateFlowDataBus
import error.Error
import form.Address
import form.AddressField
import app.mypayment.form.PaymentFormState
import app.mypayment.form.createAddressErrors
import app.mypayment.form.toAddressInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import app.mypayment.usecase.GetKgpThailandAddressListUseCase

internal class AddressEditorViewModel(
    getKgpThailandAddressListUseCase: GetKgpThailandAddressListUseCase,
    val channelId: ChannelId,
    initial: Address,
    initialErrors: Map<AddressField, List<Error>>,
    val formRestriction: AddressFormRestriction,
    val bannerMessage: MyPaymentForm.FormBannerMessage?,
) : ViewModel() {
    val formState = PaymentFormState(initial)

    val errors = createAddressErrors(initialErrors)

    /**
     * Each of these three holds the field text trimmed, or null when blank, so spaces alone never
     * trigger a lookup or a filter.
     */
    private val provinceNames: StateFlow<String?> =
        viewModelScope.createTextStateIn { formState.province.text }

    private val districtNames: StateFlow<String?> =
        viewModelScope.createTextStateIn { formState.district.text }

    private val subDistrictNames: StateFlow<String?> =
        viewModelScope.createTextStateIn { formState.subDistrict.text }

    val remoteProvinces = RefreshableStateFlowDataBus(
        viewModelScope,
        SharingStarted.Eagerly,
        Result.Loading,
    ) {
        getKgpThailandAddressListUseCase.getProvinces(channelId)
    }

    val remoteProvincesResult = remoteProvinces.asResultFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * flatMapLatest drops the lookup for a previous province as soon as the name changes. A blank
     * province emits Loading rather than an empty list.
     */
    private val addressesByProvince = RefreshableStateFlowDataBus(
        viewModelScope,
        SharingStarted.Eagerly,
        Result.Loading,
    ) {
        provinceNames.flatMapLatest { provinceName ->
            when (val province = provinceName?.takeIf { it.isNotBlank() }) {
                null -> flowOf(Result.Loading)
                else -> getKgpThailandAddressListUseCase.getAddressesByProvince(province = province)
            }
        }
    }

    private val addressesByProvinceResult = addressesByProvince.asResultFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * This also stays true while no province is entered, because that case emits Loading too.
     */
    val isLoading: StateFlow<Boolean> = addressesByProvince
        .map { it is Result.Loading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Keeps one address per district name, so ten addresses spread over three districts give three
     * entries.
     */
    val districts = addressesByProvinceResult
        .map { result ->
            result.map { addresses -> addresses.distinctBy { it.districtNameTh } }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * The match uses contains, so partial district text can match several districts. The matches
     * are then deduplicated by sub-district name.
     */
    val subDistricts: StateFlow<Result<List<ThailandAddress>>> = combine(
        addressesByProvinceResult,
        districtNames,
    ) { result, districtNameValue ->
        result.map { addresses ->
            if (districtNameValue.isNullOrBlank()) {
                // With no district there is nothing to offer, so this branch also leaves the
                // sub-district prefill below without effect.
                emptyList()
            } else {
                addresses
                    .filter { address -> address.districtNameTh.contains(districtNameValue) }
                    .distinctBy { it.subDistrictNameTh }
            }
        }
    }
        .onEach { subDistrictsResult: Result<List<ThailandAddress>> ->
            // Pre-fill the sub-district field with the first match
            if (subDistrictsResult is Result.Success &&
                subDistrictsResult.data.none { it.subDistrictNameTh == formState.subDistrict.text.trim() }
            ) {
                // A new match overwrites the sub-district unless it already names one of the
                // matches. That edit changes subDistrictNames, which in turn drives postalCodes.
                subDistrictsResult.data.firstOrNull()?.let { subDistrictAddress ->
                    formState.subDistrict = TextFieldValue(subDistrictAddress.subDistrictNameTh)
                    // The field now holds a listed value, so an earlier error on it would be out
                    // of date.
                    errors.remove(AddressField.SubDistrict)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Both names must be present. For example, if the district is filled but the sub-district is
     * blank, this yields an empty list and nothing is pre-filled.
     */
    val postalCodes: StateFlow<Result<List<ThailandAddress>>> = combine(
        addressesByProvinceResult,
        districtNames,
        subDistrictNames,
    ) { result, districtNameValue, subDistrictNameValue ->
        result.map { addresses ->
            if (districtNameValue.isNullOrBlank() || subDistrictNameValue.isNullOrBlank()) {
                emptyList()
            } else {
                addresses
                    .filter { address ->
                        address.subDistrictNameTh.contains(subDistrictNameValue) &&
                                address.districtNameTh.contains(districtNameValue)
                    }
                    .distinctBy { it.postalCode }
            }
        }
    }
        .onEach { result ->
            // Pre-fill the postal code field with the first match
            if (result is Result.Success) {
                // Unlike the sub-district prefill, this overwrites the postal code on every
                // non-empty success, even when the field already holds one of the matching codes.
                result.data.firstOrNull()?.let { address ->
                    formState.postalCode = TextFieldValue(address.postalCode.toString())
                    errors.remove(AddressField.PostalCode)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Only the by-province bus is incremented here; remoteProvinces is left untouched.
     */
    fun reloadAddresses() {
        addressesByProvince.increment()
    }

    /**
     * The old errors are cleared before the new ones are put in, so a field that passes now loses
     * its earlier error. The method returns true only when no errors remain.
     */
    fun validate(): Boolean {
        val addressValidator = formState.toAddressInfo()
        errors.clear()
        errors.putAll(addressValidator.getValidationErrors())
        return errors.isEmpty()
    }

    companion object {
        /**
         * The initial value "" differs from null, so a first blank reading still goes through
         * distinctUntilChanged. The blank check runs before trim, so " a " becomes "a".
         */
        private fun CoroutineScope.createTextStateIn(
            block: () -> String,
        ): StateFlow<String?> = snapshotFlow { block() }
            .map { value -> value.takeIf { it.isNotBlank() }?.trim() }
            .distinctUntilChanged()
            .stateIn(this, SharingStarted.Eagerly, "")
    }
}
