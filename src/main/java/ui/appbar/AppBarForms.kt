package ui.appbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppBarNavScope

/** The app bar with the offline banner under it, as the daily top payment methods call it. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, navigationButton: @Composable AppBarNavScope.() -> Unit,
    bottomContent: @Composable () -> Unit,
) = app.ui.component.MyShopAppBar(title = title, modifier = modifier, navigationButton = navigationButton, bottomContent = bottomContent)

@Composable
fun NetworkDisconnectedBanner(visible: Boolean) = app.ui.component.NetworkDisconnectedBanner(isVisible = visible)
