/*
 * Checks FilterTagSelectionState through its public calls alone: select, toggle and deselectAll
 * change selectedTags, and the items' selected flags follow that set in the constructor's list
 * order. A tag outside the list is dropped by default and appended only when allowAdhocValues is
 * true.
 */
package app.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterTagSelectionStateTest {
    /**
     * An unconfined scope starts coroutines on the calling thread until their first suspension, so
     * work started in it can take effect before the next assertion runs.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun selectingAndTogglingTagsChangesOnlyThoseTags() {
        val state = FilterTagSelectionState(listOf("new", "sale", "gift"), scope)
        state.select("sale")
        state.toggle("gift")
        assertEquals(kotlin.collections.setOf("sale", "gift"), state.selectedTags)
        state.toggle("sale")
        assertEquals(kotlin.collections.setOf("gift"), state.selectedTags)
        // The snapshot list mirrors the flow.
        assertEquals(listOf(false, false, true), state.items.map { it.selected })
        state.deselectAll()
        assertEquals(kotlin.collections.emptySet<String>(), state.selectedTags)
    }

    @Test
    fun unknownTagsAreAddedSelectedOnlyWhenAdhocValuesAreAllowed() {
        val fixed = FilterTagSelectionState(listOf("a"), scope)
        fixed.select("z")
        fixed.toggle("z")
        assertEquals(kotlin.collections.emptySet<String>(), fixed.selectedTags)

        // With defaultSelection true, "a" starts selected, and the ad hoc "z" is appended after
        // it, so selectedItems reads a, z.
        val adhoc = FilterTagSelectionState(listOf("a"), scope, defaultSelection = true, allowAdhocValues = true)
        adhoc.select("z")
        assertEquals(listOf("a", "z"), adhoc.selectedItems.map { it.tag })
    }
}
