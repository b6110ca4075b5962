package common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppBarNavScope
import app.ui.component.MyShopAppBar
import component.SummaryDetailBottomSheetContent

/** A report's app bar: its title, the back button and, at its end, the network status. */
@Composable
fun AppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable AppBarNavScope.() -> Unit, networkStatus: @Composable RowScope.() -> Unit,
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, actions = networkStatus)

/** A summary's sheet: its label and [information] (the close button) on top, its figure, then its [tags] (what it means). */
@Composable
fun EmptyTitleBottomSheetLayout(
    label: @Composable () -> Unit, content: @Composable () -> Unit, information: @Composable () -> Unit, modifier: Modifier = Modifier, tags: @Composable () -> Unit,
) = SummaryDetailBottomSheetContent(title = label, value = content, closeButton = information, modifier = modifier, description = tags)
