/*
 * Provides the semantics block that sets the editor confirm button's test tag, so UI tests can
 * locate that button.
 */
package inventory.editor

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val ConfirmButtonTag: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "Inventory_editor_confirm_button"
}
