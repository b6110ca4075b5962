/*
 * Focus-change listener that reads the focus flag and keeps nothing.
 */
package editor.main.bottomsheet

import androidx.compose.ui.focus.FocusState

internal object EmptyTapHandler : (FocusState) -> Unit {
  override fun invoke(it: FocusState) {
    it.isFocused
  }
}
