package selector.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result

// The searchable single selector under the names its pickers call it by (the create-account form's
// category, sub-category and country pickers).

@Composable
fun <T> SingleSelectorScreenWithSearch(
    title: @Composable ColumnScope.() -> Unit,
    onQueryChanged: (String) -> Unit,
    query: String,
    options: Result<Collection<T>>,
    selectedOptionId: Any?,
    onBack: () -> Unit,
    onRetry: () -> Unit = {},
    idMapper: (T) -> Any?,
    nameMapper: (T) -> String,
    onOptionClick: (Int, T, Boolean) -> Unit,
) = SingleSelectorScreen(
    title, onQueryChanged, query, options, selectedOptionId, onRefreshToken = onRetry, onDismiss = onBack,
    optionKey = idMapper, optionLabel = nameMapper, onOptionClick = onOptionClick,
)

@Composable
fun <T> SelectorScreen(
    title: @Composable ColumnScope.() -> Unit,
    onSearchQueryChange: (String) -> Unit,
    searchQuery: String,
    options: Result<Collection<T>>,
    selectedValue: Any?,
    onBackClick: () -> Unit,
    itemKey: (T) -> Any?,
    itemLabel: (T) -> String,
    onRetryClick: () -> Unit,
    onItemSelected: (Int, T, Boolean) -> Unit,
) = SingleSelectorScreenWithSearch(title, onSearchQueryChange, searchQuery, options, selectedValue, onBackClick, onRetryClick, itemKey, itemLabel, onItemSelected)

/** The selector with search as the payout bank picker calls it: its modifier, and the options shown loading while [isLoading]. */
@Composable
fun <T> SelectorScreen(
    title: @Composable ColumnScope.() -> Unit, onSearchQueryChange: (String) -> Unit, searchQuery: String, options: Result<Collection<T>>,
    selectedValue: Any?, modifier: Modifier, onBackClick: () -> Unit, isLoading: Boolean, keyExtractor: (T) -> Any?,
    labelSelector: (T) -> String, onRefresh: () -> Unit, onItemClick: (Int, T, Boolean) -> Unit,
) = Box(modifier) {
    SingleSelectorScreenWithSearch(
        title, onSearchQueryChange, searchQuery, if (isLoading) Result.Loading else options, selectedValue, onBackClick,
        onRefresh, keyExtractor, labelSelector, onItemClick,
    )
}

/** The selector with search as the address editor's pickers call it: its [label] and close are the app bar's, the item first in the click. */
@Composable
fun <T> SelectorScreen(
    title: @Composable ColumnScope.() -> Unit, onSearchTextChange: (String) -> Unit, searchText: String, listing: Result<Collection<T>>,
    label: String, modifier: Modifier, onBack: () -> Unit, isLoading: Boolean, itemKey: (T) -> Any?, itemText: (T) -> String,
    onClose: () -> Unit, onItemClick: (T, Int, Boolean) -> Unit,
) = SelectorScreen(
    title, onSearchTextChange, searchText, listing, null, modifier, onBack, isLoading, itemKey, itemText, {},
) { index, item, selected -> onItemClick(item, index, selected) }
