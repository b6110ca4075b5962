package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** MyShopAppBar with its navigation slot named navIcon, as the dashboard's screens call it. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = { },
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navIcon, actions = actions)

/** MyShopAppBar with a footer under the bar (the promotion detail's offline banner). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    footer: @Composable () -> Unit,
) = MyShopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, bottomContent = { footer() })

/** An app bar action: an icon button with its description, as the promotion detail calls it. */
@Composable
fun IconActionButton(contentDescription: String, onClick: () -> Unit, enabled: Boolean, icon: @Composable () -> Unit) =
    androidx.compose.material.IconButton(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.semantics { this.contentDescription = contentDescription },
        content = icon,
    )

/** MyShopAppBar with its navigation button given as [navigationContent] (the quick filter's reorder screen). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    navigationContent: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
) = MyShopAppBar(title = title, navigationIcon = navigationContent, actions = actions)

/** The bar's surface around rows of its own, one under another (the coupon listing's bar, banners and filters). */
@Composable
fun MyShopAppBar(content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.material.Surface { androidx.compose.foundation.layout.Column(content = content) }

/** MyShopAppBar with its navigation slot named navigation and an empty subtitle slot, as the monthly order per customer report calls it (its title stands left, as in every form). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    centerTitle: Boolean,
    navigation: @Composable AppBarNavScope.() -> Unit,
    subtitle: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = { },
) = MyShopAppBar(title = { title(); subtitle() }, modifier = modifier, navigationIcon = navigation, actions = actions)

/** MyShopAppBar with its navigation slot named navigationButton and a status row under the bar, as the real-time views by product call it ([showBreadcrumb] false: no path above the title). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, showBreadcrumb: Boolean,
    navigationButton: @Composable AppBarNavScope.() -> Unit, actions: @Composable RowScope.() -> Unit = { }, statusIndicator: @Composable () -> Unit,
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationButton, actions = actions, bottomContent = { statusIndicator() })

/** The same, with its navigation slot named navigationIcon, as the daily sales call it. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, centerTitle: Boolean,
    subtitle: @Composable () -> Unit, navigationIcon: @Composable AppBarNavScope.() -> Unit, actions: @Composable RowScope.() -> Unit = { },
) = MyShopAppBar(title, modifier, centerTitle, navigation = navigationIcon, subtitle = subtitle, actions = actions)

/** The same with a status row ([statusMessage]) under the bar, as the real-time visitors call it. */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, centerTitle: Boolean,
    navigationIcon: @Composable AppBarNavScope.() -> Unit, statusMessage: @Composable () -> Unit,
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, bottomContent = { statusMessage() })

/** MyShopAppBar as the chat calls it: its title column as [navIcon], [menu] then [trailing] items as actions, [content] rows under the bar. */
@Composable
fun MyShopAppBar(
    navIcon: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, trailing: @Composable RowScope.() -> Unit,
    menu: @Composable RowScope.() -> Unit, content: @Composable ColumnScope.() -> Unit,
) = MyShopAppBar(title = navIcon, modifier = modifier, actions = { menu(); trailing() }, bottomContent = { androidx.compose.foundation.layout.Column(content = content) })

/** The same with a row under the bar ([bottomContent]: the monthly traffic report's offline banner). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier, navigationButton: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = { }, bottomContent: @Composable () -> Unit,
) = MyShopAppBar(title = title, modifier = modifier, navigationIcon = navigationButton, actions = actions, bottomContent = { bottomContent() })
