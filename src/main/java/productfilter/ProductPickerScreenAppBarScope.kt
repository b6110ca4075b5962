/*
 * Builds the app bar and search field for a product picker screen. The class holds the paging
 * items and a view-state holder. AppBar reads the current view state and hands it to the shared
 * listing app bar, wrapping the actions slot in a picker-specific scope. SearchTextField delegates
 * to the toolbar text field and swaps its trailing icon between clear and search.
 */
package productfilter

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.ui.appbar.AppBarScope

import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.SearchToolbarTextField

import app.ui.listing.ListingScreenState

import app.util.StringUtils

import com.linecorp.renvizo.core.ui.model.ListingViewState

import paging.PagingItems

import product.listing.ui.ListingContent

internal class ProductPickerScreenAppBarScope(
    private val items: PagingItems<*>,
    private val viewState: State<ListingViewState>,
) {

    @Composable
    fun AppBar(
        title: @Composable AppBarScope.() -> Unit,
        navigationIcon: (@Composable AppBarNavScope.() -> Unit)?,
        actions: (@Composable ProductPickerTopAppBarActionScope.() -> Unit)?,
        modifier: Modifier = Modifier,
        body: (@Composable ColumnScopeWrapper.() -> Unit)?,
    ) {
        // Reading value here ties this composable to viewState, so a change to the view state
        // recomposes the app bar.
        val state = viewState.value
        ListingContent.AppBar(
            viewState = state,
            items = items,
            title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = {
                // The action scope wraps the app bar's row scope once and is reused across recompositions.
                val actionScope = remember { ProductPickerTopAppBarActionScope(this) }
                actions?.invoke(actionScope)
            },
            body = body,
        )
    }

    @Composable
    fun SearchTextField(
        value: ListingScreenState,
        onValueChange: (ListingScreenState) -> Unit,
        modifier: Modifier = Modifier,
        placeholder: @Composable () -> Unit = { ProductCodeLabel() },
    ) {
        // The trailing icon animates on a boolean for whether the text is non-empty, so further
        // typing does not restart the transition.
        SearchToolbarTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = placeholder,
            trailingIcon = {
                AnimatedContent(
                    targetState = !StringUtils.isEmpty(value.text),
                    label = "Clear text",
                ) { visible ->
                    if (visible) {
                        // Clearing sends a newly built default ListingScreenState instead of a
                        // copy of value, so every field falls back to its default, not just the
                        // text.
                        clearTextFieldIconButton(
                            onClick = {
                                onValueChange(ListingScreenState())
                            },
                        )
                    } else {
                        // This button shows only while the text is empty, and its click does
                        // nothing.
                        searchIconButton(onClick = {})
                    }
                }
            },
        )
    }
}
