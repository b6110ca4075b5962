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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The shipping settings' state: the shop's shipping methods (refreshed on demand), the shipping
 * companies the shop can pick from, and the method form being edited.
 */
class ShippingMethodViewModel(
    getShippingCompaniesUseCase: GetShippingCompaniesUseCase,
    getShippingMethodListUseCase: GetShippingMethodListUseCase,
) : ViewModel() {

    val shippingMethods = RefreshableFlowDataBus { getShippingMethodListUseCase() }

    val shippingCompanies: Flow<Result<List<ShippingCompany>>> = flow {
        emitAll(getShippingCompaniesUseCase(null).map<List<ShippingCompany>, Result<List<ShippingCompany>>> { Result.Success(it) })
    }.catch { emit(Result.Error(it)) }

    private val _formData = MutableStateFlow(ShippingMethodFormData())
    val formData: StateFlow<ShippingMethodFormData> = _formData

    fun setFormData(formData: ShippingMethodFormData) {
        _formData.value = formData
    }

    /** An empty form, as a new method starts. */
    fun resetFormState() {
        _formData.value = ShippingMethodFormData()
    }
}

/** The shipping settings' own deep link, under which the screen's routes stand. */
internal fun getDeepLinkBaseUri(context: Context): Uri = Uri.parse(context.getString(StyleIds.shippingSettingsDeepLink))
