package components

// The kit's app bar navigation scope under the name that the selector screen's navigation slot gives it.
typealias AppBarNavigationScope = app.ui.component.AppBarNavScope

/** The kit's app bar (MyShopAppBar) with its title, navigation icon, actions and the content under it, as the MyPayment form calls it. */
@androidx.compose.runtime.Composable
fun AppBar(
    title: @androidx.compose.runtime.Composable () -> Unit,
    navigationIcon: @androidx.compose.runtime.Composable () -> Unit,
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    bottomContent: @androidx.compose.runtime.Composable () -> Unit,
) = app.ui.component.MyShopAppBar(
    title = { title() }, navigationIcon = { navigationIcon() }, actions = actions, bottomContent = { bottomContent() },
)
