package u2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Compose ui's semantics under the decompiled code's short names: o_2.d the semantics modifier's `$default` form.
object o_2 {
    fun d(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(mask and 1 == 0 && mergeDescendants) { properties(this) }
}
