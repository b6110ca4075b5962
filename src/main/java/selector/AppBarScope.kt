package selector

/** The receiver of the composable slots that its callers fill (app bar title, sheet and selector content); they read no member of it. */
interface AppBarScope

/**
 * The kit's searchable single selector (selector.ui.SingleSelectorScreen) in the form that the MyPayment shop category
 * picker calls: its search hint is the app bar's slot, back leaves, a pull on the list retries.
 */
@androidx.compose.runtime.Composable
fun <T> SingleSelectorScreenWithSearch(
    optionsResult: com.linecorp.renvizo.core.common.result.Result<Collection<T>>,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    searchHint: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    selectedValue: Any?,
    onSelect: (Int, T, Boolean) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    isRetrying: Boolean,
    modifier: androidx.compose.ui.Modifier,
    itemKey: (T) -> Any?,
    itemLabel: (T) -> String,
) = selector.ui.SingleSelectorScreen(
    searchHint, onSearchTextChange, searchText, optionsResult, selectedValue, modifier, onRefreshToken = onBack, isLoading = isRetrying,
    onDismiss = onBack, optionKey = itemKey, optionLabel = itemLabel, onFileDownloadFailed = onRetry, onOptionClick = onSelect,
)
