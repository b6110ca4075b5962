/*
 * Builds a pill-shaped sort button that floats above the navigation bar, and a wrapper that slides
 * such content in and out from below. The public button sets the ripple colour and a clickable
 * Surface, then passes its icon and text down a chain of private composables. In that chain, one
 * sets the text style, one sets the content colour, one lays icon and text out in a row, and one
 * sizes the icon box, so every style set higher up reaches both slots.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.DefaultFontFamily
import app.ui.theme.ThemeBackground

@Composable
fun MyShopFabAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Each offset lambda returns a constant 200 pixels and ignores the content's measured height,
    // so the content enters from 200 px below its place and leaves by sliding 200 px down,
    // whatever its size.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { 200 }),
        exit = slideOutVertically(targetOffsetY = { 200 }),
    ) {
        content()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SortByFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = { Icon(imageVector = Icons.Filled.Menu, contentDescription = null) },
    text: @Composable () -> Unit
) {
    // The ripple uses the same colour that SortByFabBody gives the icon and text, so the press
    // feedback matches the content.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = ThemeBackground)) {
        // Padding is applied before the height, so the button itself is 40 dp tall and sits 24 dp
        // above the navigation bar inset; a 20 dp corner radius is half that height, which gives
        // fully rounded ends.
        Surface(
            onClick = onClick,
            modifier = modifier
                .navigationBarsPadding()
                .padding(bottom = 24.dp)
                .height(40.dp)
                .semantics { role = Role.Button },
            shape = RoundedCornerShape(20.dp),
            elevation = 1.5.dp,
        ) {
            SortByFabContent(icon, text)
        }
    }
}

@Composable
private fun SortByFabContent(icon: (@Composable () -> Unit)?, text: (@Composable () -> Unit)) {
    // With 8 dp of vertical padding inside a 40 dp button, 24 dp is left, which is exactly one
    // line at this 24 sp line height.
    ProvideTextStyle(
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DefaultFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    ) {
        SortByFabBody(icon, text)
    }
}

@Composable
private fun SortByFabBody(
    icon: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)
) {
    // Overrides the content colour the Surface provides, so the icon and text draw in
    // ThemeBackground.
    CompositionLocalProvider(
        LocalContentColor provides ThemeBackground
    ) {
        SortByFabRow(icon, text)
    }
}

@Composable
private fun SortByFabRow(icon: (@Composable () -> Unit)?, text: (@Composable () -> Unit)) {
    // Adds 16 dp on each side, 8 dp above and below, and an 8 dp gap between the icon and the
    // text.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon slot is only shown when an icon is given.
        AnimatedVisibility(visible = icon != null) {
            // While the slot animates out, icon is already null, so an empty 20 dp box shrinks
            // away.
            SortByFabColumn(icon)
        }
        // Placed after the icon, so the text sits to its right whenever an icon is present.
        text()
    }
}

@Composable
private fun SortByFabColumn(icon: (@Composable () -> Unit)?) {
    // A fixed size sets both the minimum and maximum to 20 dp, and passing the minimum on forces
    // the icon to be measured at exactly 20 by 20 dp.
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // A null icon leaves the box empty.
        icon?.invoke()
    }
}
