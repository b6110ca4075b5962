/*
 * Supplies row-scoped title content that renders the given title as a single Text.
 */
package dashboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowTitleTextContent(title: String): @Composable RowScope.() -> Unit =
    {
        Text(title)
    }
