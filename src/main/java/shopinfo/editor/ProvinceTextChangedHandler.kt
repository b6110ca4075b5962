/*
 * Handles edits to the province field by copying the current edit state with the typed province
 * into applyAddressFilters, then clearing province errors.
 */
package shopinfo.editor

import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm

private class ProvinceTextChangedHandler(
  private val viewModel: ShopInfoEditorViewModel,
  private val formState: State<ShopInfoForm>
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.applyAddressFilters(formState.unwrapEditState.copy(province = it))
    viewModel.clearFieldErrors(ShopInfoField.Province)
  }
}
