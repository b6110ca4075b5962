/*
 * Resets the shared selectedType to null, the same reset TypeSelectionHandler performs after
 * applying a time.
 */
package coupon.editor2

import androidx.compose.runtime.MutableState
import coupon.editor.DateTimeField

internal class ClearTypeSelectionHandler(
    private val selectedType: MutableState<DateTimeField?>
) : (() -> Unit) {

    override fun invoke() {
        selectedType.value = null
    }
}
