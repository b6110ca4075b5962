/*
 * Provides the picker's composable app bar and search field. AppBar passes the title, navigation
 * icon and modifier on to MyShopAppBar. It wraps the side-icon row scope for the mode content, and
 * places a connectivity banner between the optional leading and trailing actions. SearchTextField
 * switches its trailing icon depending on whether the text is blank.
 */
package picker.listing.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.ColumnScope
import designsystem.ActionScope
import app.ui.component.AppBarNavScope
import app.ui.component.MyShopAppBar
import app.ui.component.NoticeBanner
import app.ui.component.SearchToolbarIconScope
import designsystem.SearchToolbarTextField
import network.NetworkStatusViewModel
import network.collectNetworkStatusAsState
import network.isConnected
import org.koin.androidx.compose.koinViewModel

object ShippingMethodPickerComposables {

    @Composable
    fun AppBar(
        title: @Composable ColumnScope.() -> Unit,
        modeNavigationIcon: (@Composable AppBarNavScope.() -> Unit)? = null,
        modeContent: (@Composable RowScopeDelegate.() -> Unit)? = null,
        modifier: Modifier = Modifier,
        leadingActions: (@Composable ActionScope.() -> Unit)? = null,
        trailingActions: (@Composable ActionScope.() -> Unit)? = null,
    ) {
        // Mode content runs in a RowScopeDelegate that is remembered per row scope, so a new
        // delegate is made only when the side-icon scope changes. The network view model comes
        // from Koin, and the banner's visibility follows the status collected from it.
        MyShopAppBar(
            title,
            modifier,
            navigationIcon = modeNavigationIcon,
            sideIcons = {
                // The row scope is wrapped so the content gets its own receiver type.
                val scope = remember(this) { RowScopeDelegate(this) }
                modeContent?.invoke(scope)
            },
            centerIcons = {
                leadingActions?.invoke(this)
                val viewModel = koinViewModel<NetworkStatusViewModel>()
                val networkStatus by collectNetworkStatusAsState(viewModel.networkStatus)
                // Shown while there is no connection.
                NoticeBanner(visible = !isConnected(networkStatus))
                trailingActions?.invoke(this)
            },
        )
    }

    @Composable
    fun SearchTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        searchBox: @Composable () -> Unit = {},
    ) {
        SearchToolbarTextField(value, onValueChange, modifier, searchBox) {
            // Text with any non-whitespace character shows a clear button, whose click sends an
            // empty TextFieldValue and so resets both the text and the cursor. Text of only
            // spaces, such as "   ", counts as blank and gets the search icon instead.
            if (!value.text.isBlank()) {
                clearTextFieldIconButton(
                    onClick = { onValueChange(TextFieldValue()) },
                )
            } else {
                // The search icon's click does nothing.
                searchIconButton(
                    onClick = {},
                )
            }
        }
    }
}
