/*
 * On each focus change, passes the held flag and the field's isFocused value to
 * AddressFieldsContent.setSubdistrictFlag.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class OnProvinceFocusChangedHandler(private val flag: MutableState<Boolean>) : (FocusState) -> Unit {
  fun onFocusChanged(it: FocusState) {
    AddressFieldsContent.setSubdistrictFlag(flag, it.isFocused)
  }

  override fun invoke(focusState: FocusState) = onFocusChanged(focusState)
}
