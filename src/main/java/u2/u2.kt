package u2

import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error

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

/** CollectionInfo (row count, column count). */
typealias b_2 = androidx.compose.ui.semantics.CollectionInfo

/** SemanticsPropertiesKt's setters: S sets a list item's collection item info, R a list's collection info, j0 the test tag. */
object v_2 {
    fun S(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, info: androidx.compose.ui.semantics.CollectionItemInfo) {
        with(receiver) { collectionItemInfo = info }
    }

    fun R(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, info: androidx.compose.ui.semantics.CollectionInfo) {
        with(receiver) { collectionInfo = info }
    }

    fun j0(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, tag: String) {
        with(receiver) { testTag = tag }
    }

    /** onLongClick(label, action). */
    fun D(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, label: String?, action: (() -> Boolean)?) =
        with(receiver) { onLongClick(label, action) }

    /** disabled(). */
    fun l(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) = with(receiver) { disabled() }

    /** contentDescription = value. */
    fun b0(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, value: String) = with(receiver) { contentDescription = value }

    /** error(description). */
    fun p(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, description: String) =
        receiver.error(description)
}

/** The semantics receiver and its content description (compose's, which the import above names), as a content-description block imports them. */
typealias SemanticsScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.contentDescription: String
    get() = this.contentDescription
    set(value) {
        this.contentDescription = value
    }
