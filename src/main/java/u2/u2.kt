package u2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics

// Compose ui's semantics under the decompiled code's short names: x_2 is the property receiver, o_2.d the
// semantics modifier's `$default` form.
typealias x_2 = SemanticsPropertyReceiver

object o_2 {
    fun d(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(mask and 1 == 0 && mergeDescendants) { properties(this) }
}

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** CollectionItemInfo (row index, row span, column index, column span). */
typealias c_2 = androidx.compose.ui.semantics.CollectionItemInfo

/** SemanticsPropertiesKt's setters: S sets a list item's collection item info. */
object v_2 {
    fun S(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, info: androidx.compose.ui.semantics.CollectionItemInfo) {
        with(receiver) { collectionItemInfo = info }
    }
}
