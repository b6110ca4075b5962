/*
 * Builds shop-styled top app bars on top of Material's TopAppBar. A private core composable
 * supplies TopAppBar's title, navigation and action slots and sets their color, alpha, text style
 * and ripple through composition locals. Two public variants wrap that core in their own
 * container: an opaque Surface with an animated bottom divider, and a translucent column over a
 * dark gradient with system bar insets. Both variants turn the AppBarNavScope navigation lambda
 * into a plain one, then place bottomContent below the bar in a ColumnScopeWrapper built from
 * their Column scope.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.DefaultTextStyle
import theme.DividerColor
import theme.bottomBorder
import theme.titleStyle

/**
 * Shared bar body: the title gets contentColor, while the navigation icon and actions get
 * actionsColor, so the two can differ (both white in the translucent variant).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CoreMyShopAppBar(
    modifier: Modifier = Modifier,
    elevation: Dp = MyShopAppBarDefaults.Elevation,
    containerColor: Color = MyShopAppBarDefaults.BackgroundColor,
    actionsColor: Color = MyShopAppBarDefaults.IconColor,
    contentColor: Color = MyShopAppBarDefaults.ContentColor,
    height: Dp = MyShopAppBarDefaults.Height,
    actions: @Composable RowScope.() -> Unit = { },
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    // Sets contentColor for anything TopAppBar composes outside the slots that override it below.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        TopAppBar(
            title = {
                Column(modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The style is copied with contentColor so title text follows the bar's color
                    // even if titleStyle sets its own color.
                    ProvideTextStyle(value = titleStyle(DefaultTextStyle).copy(color = contentColor)) {
                        CompositionLocalProvider(LocalContentColor provides contentColor) {
                            title()
                        }
                    }
                }
            },
            modifier = modifier
                .background(containerColor)
                .height(height),
            navigationIcon = navigationIcon?.let {
                {
                    // Icons get actionsColor at full alpha rather than the medium alpha that would
                    // otherwise dim them, and the fallback ripple flag is turned on for their
                    // clicks.
                    CompositionLocalProvider(
                        LocalContentColor provides actionsColor,
                        LocalContentAlpha provides ContentAlpha.high,
                        LocalUseFallbackRippleImplementation provides true,
                        content = it,
                    )
                }
            },
            actions = {
                CompositionLocalProvider(
                    LocalContentColor provides actionsColor,
                    LocalContentAlpha provides ContentAlpha.high,
                    LocalUseFallbackRippleImplementation provides true,
                ) {
                    // Same color, alpha and ripple settings as the navigation icon, so actions and
                    // navigation icons look alike.
                    actions()
                }
            },
            backgroundColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
        )
    }
}

// By default the divider is shown only while the bar keeps the default elevation.
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = MyShopAppBarDefaults.Elevation,
    showDivider: Boolean = elevation == MyShopAppBarDefaults.Elevation,
    navigationIcon: @Composable (AppBarNavScope.() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { },
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit = { },
) {
    // Divider width animates between 0dp and 1dp, and its color between DividerColor and
    // transparent, so toggling showDivider fades the line instead of popping it; for example,
    // passing a non-default elevation makes showDivider false, which shrinks the border to 0dp.
    val width by animateDpAsState(targetValue = (if(showDivider) 1f else 0f).dp, label = "divider width")
    val color by animateColorAsState(targetValue = if (showDivider) DividerColor else Color.Transparent, label = "divider color")
    // The border is attached to the Surface, not the bar, so the divider sits under bottomContent
    // as well.
    Surface(
        modifier = modifier.bottomBorder(width, brush = SolidColor(color))
    ) {
        Column {
            // Remembered without keys, so the wrapper is built once from the first Column scope.
            val scope = remember { ColumnScopeWrapper(this) }
            // A null navigationIcon stays null, so TopAppBar leaves out the navigation slot
            // entirely.
            val navLambda: @Composable (() -> Unit)? = navigationIcon?.let {
                {
                    it.invoke(AppBarNavScope)
                }
            }
            // White is painted through the modifier under the core's default container color.
            CoreMyShopAppBar(
                modifier = Modifier
                    .background(Color.White)
                    .wrapContentHeight(),
                elevation = elevation,
                title = title,
                navigationIcon = navLambda,
                actions = actions
            )
            // Invoked after the bar, so bottomContent stacks beneath it inside the same Surface.
            bottomContent.invoke(scope)
        }
    }
}

// Draws over a dark gradient; with showDivider the gradient is reversed and
// navigation bar insets are applied instead of status bar insets.
@Composable
fun TranslucentMyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    navigationIcon: @Composable (AppBarNavScope.() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { },
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit = { }
) {
    // The dark color sits at the top and fades to transparent; with showDivider the list is
    // reversed, so the dark end moves to the bottom.
    Column(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xB3000000),
                        Color.Transparent
                    ).run { if (showDivider) this.reversed() else this }
                )
            )
            .then(if (showDivider) Modifier.navigationBarsPadding() else Modifier.statusBarsPadding())
    ) {
        val scope = remember { ColumnScopeWrapper(this) }
        val navLambda: @Composable (() -> Unit)? = navigationIcon?.let {
            {
                it.invoke(AppBarNavScope)
            }
        }

        // Zero elevation and a transparent container let the gradient show through, and white
        // content keeps the title and icons readable on the dark end.
        CoreMyShopAppBar(
            modifier = Modifier.wrapContentHeight(),
            elevation = 0.dp,
            containerColor = Color.Transparent,
            actionsColor = Color.White,
            contentColor = Color.White,
            title = title,
            navigationIcon = navLambda,
            actions = actions
        )
        // bottomContent is drawn inside the same gradient column, so it also sits over the
        // gradient.
        bottomContent.invoke(scope)
    }
}
