/*
 * Shows the given title as plain text in the app bar row.
 */
package dashboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.ShopAppBarTitle(title: String) {
    Text(text = title)
}
