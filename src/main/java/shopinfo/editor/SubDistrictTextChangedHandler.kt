/*
 * Handles typing in the sub-district field: copies the current edit state with the new text into
 * applyAddressFilters, then clears sub-district field errors.
 */
package shopinfo.editor

import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm

private class SubDistrictTextChangedHandler(
  private val viewModel: ShopInfoEditorViewModel,
  private val formState: State<ShopInfoForm>
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.applyAddressFilters(formState.unwrapEditState.copy(subDistrict = it))
    viewModel.clearFieldErrors(ShopInfoField.SubDistrict)
  }
}
