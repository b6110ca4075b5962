package app.welmetia.listing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.ui.component.Tag
import app.ui.component.TagStyle
import app.ui.state.FilterTagSelectionState
import feature.welmetia.filter.FilterTag
import tracking.param

/**
 * Builds the LazyFilterRow content block: one [Tag] per item of the [FilterTagSelectionState],
 * with selection state hoisted from the [FilterTagSelectionState]. Tapping a tag toggles its
 * selection on the shared state and emits the parameterized `filter_promotion` analytics event.
 */
@Suppress("FunctionName")
internal class FilterRowBuilder(
    private val state: FilterTagSelectionState<FilterTag>,
    private val tracker: AnalyticsTracker?,
) : (LazyListScope) -> Unit {
    /**
     * Delegates to an extension so that buildFilters can call LazyListScope.items directly.
     */
    override fun invoke(scope: LazyListScope) = scope.buildFilters()

    private fun LazyListScope.buildFilters() {
        // The item count is fixed from this list's size at the time the block is built.
        state.items.let { item ->
            items(count = item.size) {
                // The lambda's item is shadowed here by the entry at the index supplied by
                // items().
                val item = item[it]

                // param() is read after toggle, so the event carries the selection as it stands
                // after the tap. The selected flag comes from this item's snapshot.
                Tag(
                    onClick = {
                        state.toggle(item.tag)
                        tracker?.track(
                            AnalyticsEvent.create(
                                "myshop-wow_items_promotion-search",
                                "filter_promotion",
                                state.param(),
                            ),
                        )
                    },
                    selected = item.isSelected,
                    style = TagStyle.Grey,
                    content = { Text(text = item.tag.fullName) },
                )
            }
        }
    }
}
