/*
 * Handles a tap on one sub-district suggestion. It reads the current form through unwrapEditState
 * and copies in the chosen address's Thai sub-district, district and province names and its postal
 * code, converted with toString. It hands that copy to the view model, closes the sub-district
 * menu and clears the dropdown focus. It then reports all four filled fields as changed.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.ThailandAddress
import dropdown.DropdownState
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import kotlin.jvm.internal.Lambda

internal class SubDistrictSelectionAction(private val viewModel: ShopInfoEditorViewModel, private val item: ThailandAddress, private val dropdownState: DropdownState, private val state: State<ShopInfoForm>, private val flag: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Fill the form from the chosen address, then close the menu and recheck the filled fields
        viewModel.updateForm(
            ShopInfoEditorScreen.unwrapEditState(state).copy(
                subDistrict = item.subDistrictNameTh,
                district = item.districtNameTh,
                province = item.provinceNameTh,
                postalCode = item.postalCode.toString()
            )
        )
        ShopInfoFormContent.setSubDistrictMenuExpanded(flag, false)
        dropdownState.clearFocus(true)
        // The form is stored before these four calls, so the view model already holds the copied
        // values when each field is reported.
        val fields = listOf(ShopInfoField.SubDistrict, ShopInfoField.District, ShopInfoField.Province, ShopInfoField.PostCode)
        for (field in fields) {
            viewModel.onFieldChanged(field)
        }
    }
}
