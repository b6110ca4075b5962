package app.designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.MyShopAppBarDefaults

/** The app's top bar (app.ui.component's MyShopAppBar) under this package's name. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = MyShopAppBarDefaults.Elevation,
    showDivider: Boolean = elevation == MyShopAppBarDefaults.Elevation,
    navigationIcon: (@Composable AppBarNavScope.() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { },
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit = { },
) = app.ui.component.MyShopAppBar(title, modifier, elevation, showDivider, navigationIcon, actions, bottomContent)
