package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The address form's menu flags and suggestion lists, as the decompiled handlers read and set them. */
internal object ShopInfoFormContent {
    fun setPostalCodeMenuExpanded(flag: MutableState<Boolean>, expanded: Boolean) { flag.value = expanded }

    fun setSubDistrictMenuExpanded(flag: MutableState<Boolean>, expanded: Boolean) { flag.value = expanded }

    fun setDistrictOpen(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun isProvinceOpen(flag: State<Boolean>): Boolean = flag.value

    fun <T> getDistricts(districts: State<List<T>>): List<T> = districts.value
}

/** Opens or closes a suggestion menu. */
internal fun setShopTypeFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }
