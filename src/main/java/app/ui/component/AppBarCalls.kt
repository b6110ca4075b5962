package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** MyShopAppBar with its navigation slot named navIcon, as the dashboard's screens call it. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = { },
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navIcon, actions = actions)
