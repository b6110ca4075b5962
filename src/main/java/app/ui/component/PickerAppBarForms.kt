package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** MyShopAppBar with its action row in two slots, as the shipping-method picker calls it: its mode's icons, then its actions. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable AppBarNavScope.() -> Unit)? = null,
    sideIcons: @Composable RowScope.() -> Unit,
    centerIcons: @Composable RowScope.() -> Unit,
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, actions = { sideIcons(); centerIcons() })
