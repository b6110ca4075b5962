/*
 * Holds a loading placeholder as a composable lambda value, so it can be passed straight into any
 * @Composable () -> Unit slot.
 */
package app.ralnorio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.CircularProgressIndicator

internal object RalnoRioComposables {
    // Full-width box with a centered progress indicator.
    internal val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // This indicator comes from the app's own component package, not Material.
            CircularProgressIndicator()
        }
    }
}
