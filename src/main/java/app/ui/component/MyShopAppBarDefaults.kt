package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.paletteColor1

/** The app bar's look: flat, white, dark title and icons, 56dp high. */
object MyShopAppBarDefaults {
    val Elevation = 0.dp
    val BackgroundColor = Color.White
    val IconColor = paletteColor1
    val ContentColor = paletteColor1
    val Height = 56.dp
}

/** The wrapper around a Column's own scope, as the app bars build it. */
fun ColumnScopeWrapper(columnScope: ColumnScope) = ColumnScopeWrapper(object : scope.AppBarScope {
    override fun Modifier.weight(weight: Float, fill: Boolean) = with(columnScope) { weight(weight, fill) }

    override fun Modifier.align(alignment: Alignment.Horizontal) = with(columnScope) { align(alignment) }
})

/** The app bar under the name that some screens call it by. */
@androidx.compose.runtime.Composable
fun ShopAppBar(
    title: @androidx.compose.runtime.Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@androidx.compose.runtime.Composable AppBarNavScope.() -> Unit)? = null,
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { },
    bottomContent: @androidx.compose.runtime.Composable ColumnScopeWrapper.() -> Unit = { },
) = MyShopAppBar(title, modifier, navigationIcon = navigationIcon, actions = actions, bottomContent = bottomContent)

/**
 * The app bar in the notification list's form: the decompiled title lambda, a navigation icon and actions; the bar
 * is opaque already, which [noTranslucent] asks for.
 */
@androidx.compose.runtime.Composable
fun ShopAppBar(
    title: androidx.compose.runtime.internal.ComposableLambda,
    navIcon: @androidx.compose.runtime.Composable () -> Unit,
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    @Suppress("UNUSED_PARAMETER") noTranslucent: Boolean,
) = ShopAppBar(
    title = { title(this, androidx.compose.runtime.currentComposer, 0) },
    navigationIcon = { navIcon() },
    actions = actions,
)

/** The app bar with its elevation in dp and divider, in the positional form of the top-selling products' screen. */
@androidx.compose.runtime.Composable
fun ShopAppBar(
    title: @androidx.compose.runtime.Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    elevation: Float,
    showDivider: Boolean,
    navigationIcon: @androidx.compose.runtime.Composable AppBarNavScope.() -> Unit,
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    bottomContent: @androidx.compose.runtime.Composable ColumnScopeWrapper.() -> Unit,
) = MyShopAppBar(title, modifier, elevation.dp, showDivider, navigationIcon, actions, bottomContent)
