package app.promotion2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a list header's content is laid out in: the header's column. */
class ListHeaderContentScope(columnScope: ColumnScope) : ColumnScope by columnScope {
    /** The header's leading heading (the list's sort order, say): its icon and text, tapped to change it. */
    @Composable
    fun LeadingHeading(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        icon: (@Composable () -> Unit)? = null,
        content: @Composable RowScope.() -> Unit,
    ) = ProvideTextStyle(MaterialTheme.typography.subtitle2) {
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.invoke()
            content()
        }
    }

    /** The header's trailing text (the list's count). */
    @Composable
    fun trailingHeadingText(text: String, modifier: Modifier = Modifier) =
        Text(text, modifier, style = MaterialTheme.typography.caption)
}
