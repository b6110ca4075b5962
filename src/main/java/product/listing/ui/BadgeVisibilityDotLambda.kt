/*
 * Renders a visibility dot in its default visible state for the badge slot.
 */
package product.listing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object BadgeVisibilityDotLambda {
    @Composable
    fun renderVisibilityDot(scope: BoxScope) {
        VisibilityDot()
    }
}
