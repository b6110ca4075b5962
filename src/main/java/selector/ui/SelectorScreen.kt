/*
 * Renders full-screen lists for picking one option from a loaded Result, in a plain form and in a
 * form with a search field and pull-to-refresh. Each public SingleSelectorScreen overload turns
 * one selected value into a set and hands it to a private base screen. The base screen scrolls to
 * the first matching option and renders each row with its index, its option and a selected flag. A
 * row counts as selected when the value from optionLabel (or optionKey in the search form) equals
 * an entry of that set. In both forms, the system back gesture and the top-bar arrow call the same
 * onRefreshToken callback.
 */
package selector.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.contentState
import com.linecorp.renvizo.core.common.result.dataOrNull
import components.OptionListItem
import components.TopBar
import components.rememberHighlightedText
import kotlinx.collections.immutable.persistentSetOf
import theme.RefreshIndicatorColor
import theme.SelectedTextColor
import theme.UnselectedTextColor
import theme.bottomDivider
import transitions.contentTransition

/**
 * Selection is decided by comparing optionLabel(option) for equality with the entries of
 * selectedSet, so the set must hold values of the same kind that optionLabel returns. Result
 * changes are animated with AnimatedContent, and every animated layer renders the same list state.
 */
@Composable
private fun <T> BaseSelectorScreen(
    selectedSet: Set<Any?>,
    title: @Composable ColumnScope.() -> Unit,
    result: Result<Collection<T>>,
    modifier: Modifier = Modifier,
    onRefreshToken: () -> Unit = {},
    optionLabel: (T) -> Any? = { it },
    onFileDownloaded: (() -> Unit)? = null,
    optionContent: @Composable (Int, T, Boolean, Modifier) -> Unit
) {
    // The list state is created outside AnimatedContent, so the outgoing and incoming layers share
    // one scroll position and the scroll effect below drives whichever layer is shown.
    val state = rememberLazyListState()
    // Scroll to the selected option once the options are available.
    LaunchedEffect(result.dataOrNull()) {
        // The effect is keyed on the data, so it runs again whenever a new collection arrives, and
        // it exits at once while the Result carries no data.
        val items = result.dataOrNull() ?: return@LaunchedEffect
        if (selectedSet.isNotEmpty()) {
            // Only the first entry of selectedSet is looked up. For example, with options [a, b,
            // c] and selection b, the index is 1 and the list scrolls to the second row; with no
            // match the index is -1 and nothing scrolls.
            val index = items.indexOfFirst { option ->
                optionLabel(option) == selectedSet.first()
            }
            if (index >= 0) {
                state.animateScrollToItem(index)
            }
        }
    }
    // System back and the top-bar arrow both call onRefreshToken.
    BackHandler(onBack = onRefreshToken)
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = { title() },
                navigationIcon = {
                    IconButton(onClick = onRefreshToken) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        AnimatedContent(
            targetState = result,
            modifier = Modifier.padding(padding),
            transitionSpec = Result.contentTransition(),
            label = "Result state"
        ) { targetResult ->
            LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
                // States without data give an empty list, so loading and error states show no
                // rows; the selected flag is computed again for each row on every composition.
                itemsIndexed(targetResult.dataOrNull()?.toList().orEmpty()) { index, option ->
                    optionContent(index, option, optionLabel(option) in selectedSet, Modifier)
                }
                // When the callback is given, an extra trailing item is added. Its effect runs
                // when that item is first composed, which in a LazyColumn happens once it scrolls
                // into view, or at once when the list is empty. It runs again if the item leaves
                // composition and later returns.
                if (onFileDownloaded != null) {
                    item {
                        LaunchedEffect(Unit) {
                            onFileDownloaded()
                        }
                    }
                }
            }
        }
    }
}

/**
 * isLoading defaults to whether the Result is Loading and drives both the pull-refresh state and
 * the indicator. The pull gesture is only enabled when onFileDownloadFailed is non-null, and a
 * pull invokes that callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T> BaseSelectorScreenWithSearch(
    result: Result<Collection<T>>,
    selectedSet: Set<Any?>,
    title: @Composable ColumnScope.() -> Unit,
    onSearchQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = result is Result.Loading,
    onRefreshToken: () -> Unit = {},
    onDismiss: () -> Unit = {},
    searchQuery: String,
    optionLabel: (T) -> Any? = { it },
    onFileDownloadFailed: (() -> Unit)? = null,
    optionContent: @Composable LazyItemScope.(Int, T, Boolean, Modifier) -> Unit
) {
    // A query of only whitespace counts as no search.
    val isSearch = searchQuery.isNotBlank()
    // The data is read once per composition and used by both the scroll effect and the list. The
    // effect is keyed on the same data, so the value it captures matches what the list shows.
    val result1 = result.dataOrNull()
    val state = rememberLazyListState()
    // Scroll to the selected option once the options are available.
    LaunchedEffect(result.dataOrNull()) {
        if (result1 != null && selectedSet.isNotEmpty()) {
            val index = result1.indexOfFirst { option ->
                optionLabel(option) == selectedSet.first()
            }
            if (index >= 0) {
                state.animateScrollToItem(index)
            }
        }
    }
    // The safe-call lets this state be built even with a null callback; the gesture is turned off
    // below in that case.
    val pullRefreshState = rememberPullRefreshState(isLoading, { onFileDownloadFailed?.invoke() })
    SelectorScaffold(
        title = title,
        onSearchQueryChange = onSearchQueryChange,
        modifier = modifier,
        onNavigate = onDismiss,
        onBack = onRefreshToken,
        searchQuery = searchQuery
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState, onFileDownloadFailed != null)
        ) {
            // The fade is keyed on contentState() rather than on the Result, so it only runs when
            // that derived state changes. The content ignores its target parameter and reads
            // result1, so every layer shows the current data.
            Crossfade(
                targetState = result.contentState(),
                animationSpec = tween(),
                label = "Result state"
            ) {
                // Keyed on isSearch, so the list jumps to the top only when a search starts.
                // Typing further characters or clearing the query does not scroll.
                LaunchedEffect(isSearch) {
                    if (isSearch) {
                        state.scrollToItem(0)
                    }
                }
                LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(result1?.toList().orEmpty()) { index, option ->
                        optionContent(index, option, optionLabel(option) in selectedSet, Modifier)
                    }
                }
            }
            // It is placed after the Crossfade in the Box, so it draws above the list at the top
            // centre.
            PullRefreshIndicator(
                refreshing = isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = RefreshIndicatorColor
            )
        }
    }
}

/**
 * imePadding keeps the content above the soft keyboard. The search field is controlled: it shows
 * searchQuery and sends each edit to onSearchQueryChange, so the caller must pass the new text
 * back.
 */
@Composable
fun SelectorScaffold(
    title: @Composable ColumnScope.() -> Unit,
    onSearchQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onNavigate: () -> Unit = {},
    onBack: () -> Unit = {},
    searchQuery: String,
    content: @Composable (PaddingValues) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Back is routed to onBack, the same callback as the top-bar arrow.
    BackHandler(onBack = onBack)
    // The keyboard's search action hides the keyboard first and then calls onNavigate, which the
    // search screen wires to onDismiss.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            TopBar(
                title = title,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                bottomContent = {
                    TextField(
                        value = searchQuery,
                        onValueChange = onSearchQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            keyboardController?.hide()
                            onNavigate()
                        })
                    )
                }
            )
        },
        content = content
    )
}

/**
 * enabled only picks the divider indent here: 0 dp when true, 16 dp otherwise. The Surface stays
 * clickable in both cases, and the bold title changes colour with selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectorScreenListItem(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    selected: Boolean,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // The colour animates between the two theme colours when selected toggles, instead of
    // switching at once.
    val titleColor by animateColorAsState(
        if (selected) {
            SelectedTextColor
        } else {
            UnselectedTextColor
        },
        label = "text color"
    )
    Surface(
        onClick = onClick,
        // The divider runs full width under the last item and is indented elsewhere.
        modifier = modifier.fillMaxWidth().bottomDivider(startIndent = (if (enabled) 0 else 16).dp),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(16.dp).fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left beside the check icon, so long titles
            // wrap instead of pushing the icon off the row.
            Text(
                text = title,
                modifier = Modifier.padding(end = 12.dp).weight(1f),
                style = MaterialTheme.typography.body1.copy(color = titleColor, fontWeight = FontWeight.Bold)
            )
            // On selection the check mark expands and fades in; on deselection it shrinks and
            // fades out.
            AnimatedVisibility(
                visible = selected,
                enter = expandIn() + fadeIn(),
                exit = shrinkOut() + fadeOut()
            ) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Each row is rendered with OptionListItem. onDismiss is passed on as onFileDownloaded, so it is
 * invoked once the trailing list item is composed.
 */
@Composable
fun <T> SingleSelectorScreen(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    onRefreshToken: () -> Unit = {},
    options: Result<Collection<T>>,
    selectedValue: Any?,
    optionLabel: (T) -> Any? = { it },
    optionLeadingIcon: @Composable (T) -> Unit,
    optionTitle: @Composable (T) -> Unit,
    optionSubtitle: (@Composable (T) -> Unit)?,
    optionEnabled: (T) -> Boolean,
    onDismiss: (() -> Unit)? = null,
    onOptionClick: (Int, T, Boolean) -> Unit
) {
    // A null selection gives an empty set, so no row is marked selected and no scroll happens.
    val selectedSet = selectedValue?.let {
        setOf<Any>(it)
    } ?: emptySet<Any>()
    // The last-row flag compares index with size - 1. For example, with 5 options only index 4
    // matches; with no data the size falls back to -1, giving -2, which matches no index.
    BaseSelectorScreen(
        selectedSet = selectedSet,
        title = title,
        result = options,
        modifier = modifier,
        onRefreshToken = onRefreshToken,
        optionLabel = optionLabel,
        onFileDownloaded = onDismiss,
        optionContent = { index, option, selected, itemModifier ->
            OptionListItem(
                itemModifier,
                { optionLeadingIcon(option) },
                { optionTitle(option) },
                { optionSubtitle?.invoke(option) },
                optionEnabled(option),
                selected,
                index == (options.dataOrNull()?.size ?: -1) - 1,
                { onOptionClick(index, option, selected) }
            )
        }
    )
}

/**
 * optionKey decides selection and the scroll target, while the optionLabel string is only
 * displayed, with the query highlighted by rememberHighlightedText. The enabled flag is true only
 * for the last row, which gives that row a full-width divider.
 */
@Composable
fun <T> SingleSelectorScreen(
    title: @Composable ColumnScope.() -> Unit,
    onSearchQueryChange: (String) -> Unit,
    searchQuery: String,
    options: Result<Collection<T>>,
    selectedValue: Any?,
    modifier: Modifier = Modifier,
    onRefreshToken: () -> Unit = {},
    isLoading: Boolean = options is Result.Loading,
    onDismiss: () -> Unit = {},
    optionKey: (T) -> Any? = { it },
    optionLabel: (T) -> String,
    onFileDownloadFailed: (() -> Unit)? = null,
    onOptionClick: (Int, T, Boolean) -> Unit
) {
    // A null selection gives an empty persistent set, so no row is marked selected.
    val selectedSet = selectedValue?.let {
        persistentSetOf<Any>(it)
    } ?: persistentSetOf<Any>()
    // optionKey is passed as the base screen's optionLabel, so matching and scrolling use the key
    // while the row text uses the label.
    BaseSelectorScreenWithSearch(
        result = options,
        selectedSet = selectedSet,
        title = title,
        onSearchQueryChange = onSearchQueryChange,
        modifier = modifier,
        isLoading = isLoading,
        onRefreshToken = onRefreshToken,
        onDismiss = onDismiss,
        searchQuery = searchQuery,
        optionLabel = optionKey,
        onFileDownloadFailed = onFileDownloadFailed,
        optionContent = { index, option, selected, itemModifier ->
            val label by rememberHighlightedText(optionLabel(option), searchQuery)
            SelectorScreenListItem(
                modifier = itemModifier,
                title = label,
                selected = selected,
                enabled = index == (options.dataOrNull()?.size ?: -1) - 1,
                onClick = { onOptionClick(index, option, selected) }
            )
        }
    )
}
