package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.coroutines.CoroutineScope

// Opens the district menu only while there are suggestions and the province menu is open
internal fun ValidateAddressCoroutine(districts: State<List<ThailandAddress>>, provinceOpen: MutableState<Boolean>, districtOpen: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    ShopInfoFormContent.setDistrictOpen(districtOpen, ShopInfoFormContent.getDistricts(districts).isNotEmpty() && ShopInfoFormContent.isProvinceOpen(provinceOpen))
}
