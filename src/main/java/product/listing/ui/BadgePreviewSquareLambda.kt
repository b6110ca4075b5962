/*
 * Draws the 56 dp filled square that serves as the badged content in the badge preview. It is
 * reached through lambda3, and the box scope it receives goes unused.
 */
package product.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object BadgePreviewSquareLambda {
    @Composable
    fun renderSquare(scope: BoxScope) {
        Spacer(
            modifier = Modifier.size(56.dp).background(
                color = Color.c(),
            ),
        )
    }
}
