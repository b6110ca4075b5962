/*
 * Renders a plain text title as a slot that takes a ColumnScope argument.
 */
package dashboard.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda class for rendering title content.
 */
internal class TitleContent(
    private val title: String,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(appBarScope: ColumnScope) {
        // The ColumnScope argument is not used; only the title text is drawn.
        Text(text = title)
    }
}
