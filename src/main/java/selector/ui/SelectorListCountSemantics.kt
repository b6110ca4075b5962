/*
 * Tags a selector list with "Selector-list" for tests. It reports the list as one column whose row
 * count equals the collection's size.
 */
package selector.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SelectorListCountSemantics(
    private val items: Collection<*>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The size is read on every invocation, so the reported count matches the collection at that
     * time. An empty collection reports zero rows.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "Selector-list"
        semantics.collectionInfo = CollectionInfo(items.size, 1)
    }
}
