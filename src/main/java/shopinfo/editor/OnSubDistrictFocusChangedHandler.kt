/*
 * Each focus change sends the held flag and the current isFocused value to
 * AddressFieldsContent.setCountryFlag.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class OnSubDistrictFocusChangedHandler(private val flag: MutableState<Boolean>) : (FocusState) -> Unit {
  fun onFocusChanged(it: FocusState) {
    AddressFieldsContent.setCountryFlag(flag, it.isFocused)
  }

  override fun invoke(focusState: FocusState) = onFocusChanged(focusState)
}
