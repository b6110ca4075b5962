/*
 * Holds the clear-search icon: an ExtIdRes drawable at 20 dp, tinted with paletteColor3.
 */
package app.res.ext

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.paletteColor3

internal object SearchScreenComposables {
    /**
     * The fixed content description lets screen readers announce the icon. The size modifier
     * replaces the Icon's default 24 dp.
     */
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ExtIdRes.clearSearch),
            contentDescription = "Clear search query",
            modifier = Modifier.size(20.dp),
            tint = paletteColor3,
        )
    }
}
