package dashboard.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.promotion2.ListHeaderContentScope

/** How a list header's leading heading is styled: the header's default heading text. */
enum class HeadingStyle {
    Default,
}

/** The list header's leading heading in the form the period selector calls it: its style, content and click. */
@Composable
fun ListHeaderContentScope.LeadingHeading(style: HeadingStyle, content: @Composable RowScope.() -> Unit, onClick: () -> Unit) =
    when (style) {
        HeadingStyle.Default -> LeadingHeading(onClick = onClick, content = content)
    }
