package selector.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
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
