/*
 * On each focus change, passes the held flag and whether the field is now focused to
 * AddressFieldsContent.setProvinceOpen.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class OnDistrictFocusChangedHandler(private val flag: MutableState<Boolean>) : (FocusState) -> Unit {
  fun onFocusChanged(it: FocusState) {
    AddressFieldsContent.setProvinceOpen(flag, it.isFocused)
  }

  override fun invoke(focusState: FocusState) = onFocusChanged(focusState)
}
