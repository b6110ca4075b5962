package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.component.SearchToolbarIconScope

// The shipping-method picker's app bar pieces under the names that it calls them by.

/** The app bar's action row, whose actions the picker's leading and trailing slots fill. */
typealias ActionScope = androidx.compose.foundation.layout.RowScope

/** The search toolbar's field with its hint ([searchBox]) and its clear or search button as trailing content. */
@Composable
fun SearchToolbarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    searchBox: @Composable () -> Unit,
    trailing: @Composable SearchToolbarIconScope.() -> Unit,
) = app.ui.component.SearchToolbarTextField(value, onValueChange, modifier, placeholder = searchBox, trailingContent = { SearchToolbarIconScope.trailing() })
