package selector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result

/**
 * The single selector (selector.ui's) in the positional form that the shipping company selector calls: its back action
 * third, the options' key, an empty list's text, each option's title, subtitle and whether it can be picked, a retry
 * of a failed list and the pick.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun <T> SingleSelectorScreen(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    onBack: () -> Unit,
    options: Result<Collection<T>>,
    selectedValue: Any?,
    optionKey: (T) -> Any?,
    emptyContent: @Composable () -> Unit,
    optionTitle: @Composable (T) -> Unit,
    optionSubtitle: @Composable (T) -> Unit,
    optionEnabled: (T) -> Boolean,
    onRetry: () -> Unit,
    onOptionClick: (Int, T, Boolean) -> Unit,
) = selector.ui.SingleSelectorScreen(
    title, modifier, onBack, options, selectedValue, optionKey, optionLeadingIcon = {}, optionTitle = optionTitle,
    optionSubtitle = optionSubtitle, optionEnabled = optionEnabled, onDismiss = null, onOptionClick = onOptionClick,
)
