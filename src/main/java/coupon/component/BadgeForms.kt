package coupon.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The kit's badge in the form that the coupon badges call (background and content colours). */
@Composable
internal fun Badge(modifier: Modifier = Modifier, color: Color, contentColor: Color, content: @Composable RowScope.() -> Unit) =
    app.ui.component.Badge(containerColor = color, contentColor = contentColor, modifier = modifier, content = content)
