package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The badge under the other names that its callers give its two colours (the same two, in the same roles).

@Composable
fun Badge(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) = Badge(modifier = modifier, backgroundColor = backgroundColor, textColor = contentColor, content = content)

@Composable
fun Badge(
    color: Color,
    textColor: Color,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) = Badge(modifier = modifier, backgroundColor = color, textColor = textColor, content = content)

/** The badge in the decompiled call form of the coupon list item: its content a composable lambda instance, the composer handed over. */
@JvmName("BadgeCall")
fun Badge(
    modifier: Modifier,
    color: Color,
    textColor: Color,
    content: Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = composer.call {
    Badge(modifier = modifier, backgroundColor = color, textColor = textColor) { content(this, androidx.compose.runtime.currentComposer, 0) }
}
