package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tag's colours under the name that the promotion filters give them. */
typealias TagStyle = TagColor

/** The tag as the promotion filters call it: its colours given as its style. */
@Composable
fun Tag(
    onClick: () -> Unit,
    selected: Boolean,
    style: TagStyle,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = Tag(onClick = onClick, modifier = modifier, selected = selected, color = style, content = content)
