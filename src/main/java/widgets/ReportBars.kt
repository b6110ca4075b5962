package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppBarNavScope

// The customer ratio report's app bar and summary sheet under the names it calls.

@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier, navigationIcon: @Composable AppBarNavScope.() -> Unit, actions: @Composable RowScope.() -> Unit,
) = app.ui.component.MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, actions = actions)

/** A summary's sheet: its [title] and [close] button on top, its figure ([content]), then what it means ([info]). */
@Composable
fun SheetLayout(
    title: @Composable () -> Unit, content: @Composable () -> Unit, close: @Composable () -> Unit, modifier: Modifier, info: @Composable () -> Unit,
) = component.SummaryDetailBottomSheetContent(title = title, value = content, closeButton = close, modifier = modifier, description = info)
