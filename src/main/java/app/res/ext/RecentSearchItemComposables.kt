/*
 * Supplies the icon for a recent-search item, drawn from an ExtIdRes drawable with a fixed English
 * content description.
 */
package app.res.ext

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object RecentSearchItemComposables {
    val recentSearchItemIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ExtIdRes.recentSearchItemIcon),
            contentDescription = "Recent search item icon",
        )
    }
}
