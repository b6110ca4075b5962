/*
 * Sets the "Selector-list" test tag and describes the list as items.size rows in a single column.
 */
package selector.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SelectorListItemsSemantics(
    private val items: List<*>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The row count is read when the semantics block runs, and an empty list reports zero.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "Selector-list"
        semantics.collectionInfo = CollectionInfo(items.size, 1)
    }
}
