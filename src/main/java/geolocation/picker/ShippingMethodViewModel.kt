package geolocation.picker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.data.bus.RefreshableFlowDataBus
import app.resources2.StyleIds
import app.shipment5.GetShippingCompaniesUseCase
import app.shipment5.GetShippingMethodListUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.PlaceWithAddress
import app.proto.FeatureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.linecorp.renvizo.core.common.result.getOrNull
import androidx.lifecycle.viewModelScope
import app.shipment5.CreateShippingMethodUseCase
import app.shipment5.DeleteShippingMethodUseCase
import app.shipment5.GetShippingMethodUseCase
import app.shipment5.UpdateShippingMethodUseCase
import app.shipping3.ShippingThaiPostPhoneService
import app.shop.GetShopInfoUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import geolocation.place.FeatureOfPlaceUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mypayment2.ShopRegistrationStatus
import order.model.CodPhoneNumberVerification
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormException
import shipping.error.ErrorField
import shipping.error.ShippingError
import shopinfo.ShopInfo
import shopstatus.GetMyPaymentShopStatusUseCase

/**
 * The shipping settings' state: the shop's shipping methods (refreshed on demand), the shipping
 * companies the shop can pick from, and the method form being edited.
 */
class ShippingMethodViewModel(
    private val getActiveChannelIdUseCase: GetActiveChannelIdUseCase,
    getShippingCompaniesUseCase: GetShippingCompaniesUseCase,
    private val getShippingMethodUseCase: GetShippingMethodUseCase,
    private val createShippingMethodUseCase: CreateShippingMethodUseCase,
    private val updateShippingMethodUseCase: UpdateShippingMethodUseCase,
    private val deleteShippingMethodUseCase: DeleteShippingMethodUseCase,
    getShippingMethodListUseCase: GetShippingMethodListUseCase,
    getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
    private val featureOfPlaceUseCase: FeatureOfPlaceUseCase,
    getShopInfoUseCase: GetShopInfoUseCase,
    private val shippingThaiPostPhoneService: ShippingThaiPostPhoneService,
) : ViewModel() {

    val shippingMethods = RefreshableFlowDataBus { getShippingMethodListUseCase() }

    val shippingCompanies = RefreshableFlowDataBus {
        getShippingCompaniesUseCase(null).map<List<ShippingCompany>, Result<List<ShippingCompany>>> { Result.Success(it) }
            .catch { emit(Result.Error(it)) }
    }

    private val _formData = MutableStateFlow(ShippingMethodFormData())
    val formData: StateFlow<ShippingMethodFormData> = _formData

    fun setFormData(formData: ShippingMethodFormData) {
        _formData.value = formData
    }

    /** An empty form, as a new method starts. */
    fun resetFormState() {
        _formData.value = ShippingMethodFormData()
        _initialFormData.value = ShippingMethodFormData()
        _editingShippingMethodId.value = null
        _createResult.value = null
        _verifyCodResult.value = null
        _formErrors.value = emptyList()
        _shippingMethodResult.value = Result.Loading
    }

    private val _initialFormData = MutableStateFlow(ShippingMethodFormData())
    /** The form as it was opened: a change from it asks before leaving without saving. */
    val initialFormDataFlow: StateFlow<ShippingMethodFormData> = _initialFormData
    val formDataFlow: StateFlow<ShippingMethodFormData> get() = formData

    private val _editingShippingMethodId = MutableStateFlow<Long?>(null)
    val editingShippingMethodId: StateFlow<Long?> = _editingShippingMethodId

    private val _createResult = MutableStateFlow<Result<Unit>?>(null)
    /** The last save's (create, update or delete) result; null until one is sent. */
    val createResultFlow: StateFlow<Result<Unit>?> = _createResult

    private val _formErrors = MutableStateFlow<List<ShippingError>>(emptyList())
    /** The form's errors: those the backend gave for the last save, less those of the fields edited since. */
    val formErrorsFlow: StateFlow<List<ShippingError>> = _formErrors

    fun setFormErrors(errors: List<ShippingError>) {
        _formErrors.value = errors
    }

    fun removeFormErrorsOfType(field: ErrorField) {
        _formErrors.value = _formErrors.value.filter { it.fieldName != field }
    }

    /** Drops the weight rate rows' errors (the custom weight range's error dialog, when it closes). */
    fun removeWeightRateErrors() {
        val weightFields = setOf(ErrorField.CustomWeightRange, ErrorField.WeightRateItemMinWeight, ErrorField.WeightRateItemMaxWeight, ErrorField.WeightRateItemShippingFee)
        _formErrors.value = _formErrors.value.filter { it.fieldName !in weightFields }
    }

    fun updateFormData(formData: ShippingMethodFormData) = setFormData(formData)

    /** The weight range screen's save: the form with its ranges, the ranges' own error cleared, the rows' errors left. */
    fun updateResult(formData: ShippingMethodFormData) = setFormData(formData)

    fun createResult(field: ErrorField) = removeFormErrorsOfType(field)

    fun addressResult(weightRateErrors: List<ShippingError>) {
        _formErrors.value = _formErrors.value.filterNot { shipping.error.isWeightRateField(it.fieldName) } + weightRateErrors
    }

    /** A field of the create form changed: the form takes the changed copy. */
    fun onFieldChanged(formData: ShippingMethodFormData) = setFormData(formData)

    private val _verifyCodResult = MutableStateFlow<Result<CodPhoneNumberVerification>?>(null)
    val verifyCodResultFlow: StateFlow<Result<CodPhoneNumberVerification>?> = _verifyCodResult

    val shopInfo: Flow<Result<ShopInfo>> = flow { emitAll(getShopInfoUseCase()) }.catch { emit(Result.Error(it)) }

    val myPaymentRegistrationStatus: StateFlow<Result<ShopRegistrationStatus>> =
        flow { emit(getMyPaymentShopStatusUseCase()) }.catch { emit(Result.Error(it)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Result.Loading)

    private val _shippingMethodResult = MutableStateFlow<Result<ShippingMethod>>(Result.Loading)
    /** The method opened in the edit form (one soon to be deleted can't have its pickup location changed). */
    val shippingMethodResult: StateFlow<Result<ShippingMethod>> = _shippingMethodResult

    /** Opens the shop's method [id] in the form; a null id (no argument) leaves the form as it is. */
    fun selectShippingMethod(id: Long?) {
        if (id == null) return
        _editingShippingMethodId.value = id
        viewModelScope.launch {
            val method = runCatching { getShippingMethodUseCase(null, id) }.getOrElse { Result.Error(it) }
            _shippingMethodResult.value = method
            if (method is Result.Success) {
                _formData.value = method.data.toSummary()
                _initialFormData.value = _formData.value
            }
        }
    }

    fun createShippingMethod() = save { createShippingMethodUseCase(null, formData.value) }

    fun updateShippingMethod() {
        val id = _editingShippingMethodId.value ?: return
        save { updateShippingMethodUseCase(null, formData.value, id) }
    }

    fun deleteShippingMethod() {
        val id = _editingShippingMethodId.value ?: return
        save { deleteShippingMethodUseCase(null, id) }
    }

    /** Sends a save, keeps its result and, once it is done, lists the shop's methods again. */
    private fun save(request: suspend () -> Result<Unit>) {
        _createResult.value = Result.Loading
        viewModelScope.launch {
            val result = runCatching { request() }.getOrElse { Result.Error(it) }
            _createResult.value = result
            _formErrors.value = ((result as? Result.Error)?.throwable as? ShippingMethodFormException)?.causes.orEmpty()
            if (result is Result.Success) {
                _initialFormData.value = formData.value
                shippingMethods.refresh()
            }
        }
    }

    /** The pickup location picked on the map: kept among the shop's recent places of the shipping settings (none: back unpicked). */
    fun setAddress(place: PlaceWithAddress?) {
        if (place == null) return
        viewModelScope.launch { runCatching { featureOfPlaceUseCase.isFeatureAvailable(feature = FeatureType.SETTING_SHIPPING_METHOD, poi = place) } }
    }

    /** Verifies the form's cash-on-delivery phone number with Thai Post; a verified one is kept in the form. */
    fun verifyCodPhoneNumber() {
        val phoneNumber = formData.value.codMobileNumber ?: return
        _verifyCodResult.value = Result.Loading
        viewModelScope.launch {
            val channelId = getActiveChannelIdUseCase.getActiveChannelId().getOrNull()?.value
            val result = runCatching { shippingThaiPostPhoneService.fetchByPhoneNumber(channelId, phoneNumber) }
                .getOrElse { Result.Error(it) }
            _verifyCodResult.value = result
            if (result is Result.Success && formData.value.codMobileNumber == phoneNumber) {
                _formData.value = formData.value.copy(isCodMobileNumberVerified = result.data.isVerified)
            }
        }
    }
}

/** The shipping settings' own deep link, under which the screen's routes stand. */
internal fun getDeepLinkBaseUri(context: Context): Uri = Uri.parse(context.getString(StyleIds.shippingSettingsDeepLink))
