/*
 * Handles edits to the district field: copies the current edit state with the new district text,
 * sends it to applyAddressFilters, then clears district errors.
 */
package shopinfo.editor

import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm

private class DistrictTextChangedHandler(
  private val viewModel: ShopInfoEditorViewModel,
  private val formState: State<ShopInfoForm>
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.applyAddressFilters(formState.unwrapEditState.copy(district = it))
    viewModel.clearFieldErrors(ShopInfoField.District)
  }
}
