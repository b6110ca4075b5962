/*
 * Forwards each Boolean it receives to ShopInfoFormContent.setDistrictOpen together with the held
 * flag state.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState

private class OnDistrictFlagChangedHandler(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
  fun onValueChanged(value: Boolean) {
    ShopInfoFormContent.setDistrictOpen(flag, value)
  }

  override fun invoke(value: Boolean) = onValueChanged(value)
}
