/*
 * Empty semantics block handed to Modifier.semantics, leaving the node's semantics unchanged.
 */
package editor.main.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
  // Adds no semantics properties.
  override fun invoke(receiver: SemanticsPropertyReceiver) {
  }
}
