package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app bar's look; the reports use the default. */
enum class AppBarStyle { Default }

/** [ShopAppBar] of a report shown without a back button (the shop performance). */
@Composable
fun ShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    showBackButton: Boolean,
    actions: @Composable RowScope.() -> Unit,
    style: AppBarStyle,
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit,
) = ShopAppBar(title = title, modifier = modifier, navigationIcon = null, actions = actions, bottomContent = bottomContent)
