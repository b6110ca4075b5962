package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shopinfo.ShopInfoForm
import error.Error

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

/** The address fields' menu flags and suggestion lists, under the names that the fields' decompiled handlers use. */
internal object AddressFieldsContent {
    fun setProvinceOpen(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun setSubdistrictFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun setCountryFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun setDistrictOpen(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun setBangkokFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun setShopTypeFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

    fun isSubdistrictOpen(flag: State<Boolean>): Boolean = flag.value

    fun isPostalOpen(flag: State<Boolean>): Boolean = flag.value

    fun <T> getBangkokItems(items: State<List<T>>): List<T> = items.value

    fun <T> getShopTypeItems(items: State<List<T>>): List<T> = items.value
}

/** The editor's states as its decompiled slots read them: the form being edited and a field's errors. */
internal object ShopInfoEditorScreen {
    fun unwrapEditState(state: State<ShopInfoForm>): ShopInfoForm = state.value

    fun unwrapStoreList(state: State<List<Error>>): List<Error> = state.value

    fun unwrapLinkList(state: State<List<Error>>): List<Error> = state.value
}

internal val State<ShopInfoForm>.unwrapEditState: ShopInfoForm get() = value
internal val State<List<Error>>.unwrapMenuList: List<Error> get() = value
internal val State<List<Error>>.unwrapCategoryList: List<Error> get() = value

internal fun setPostalFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

internal fun setDistrictFlag(flag: MutableState<Boolean>, open: Boolean) { flag.value = open }

internal fun isCountryOpen(flag: State<Boolean>): Boolean = flag.value

internal fun <T> getCountryItems(items: State<List<T>>): List<T> = items.value
