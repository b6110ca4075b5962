/*
 * Applies a picked address suggestion to the form. It copies the current edit state with
 * sub-district, district, province and postal code taken from the address, and hands that copy to
 * the view model. It then closes the district dropdown, forcibly clears focus and clears errors on
 * those four fields.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.model.ThailandAddress
import androidx.compose.ui.focus.FocusManager

internal class ApplyAddressSuggestionAction(
  private val viewModel: ShopInfoEditorViewModel,
  private val address: ThailandAddress,
  private val focusManager: FocusManager,
  private val formState: State<ShopInfoForm>,
  private val districtOpen: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // The copy is taken from the form state at click time, so other fields the user edited are
    // carried over unchanged.
    viewModel.applyAddressFilters(
      formState.unwrapEditState.copy(
        subDistrict = address.subDistrictNameTh,
        district = address.districtNameTh,
        province = address.provinceNameTh,
        postalCode = address.postalCode.toString()
      )
    )
    AddressFieldsContent.setDistrictOpen(districtOpen, false)
    focusManager.clearFocus(true)
    listOf(
      ShopInfoField.SubDistrict,
      ShopInfoField.District,
      ShopInfoField.Province,
      ShopInfoField.PostCode
    ).forEach { viewModel.clearFieldErrors(it) }
  }
}
