/*
 * Wraps the badged-box preview, reached through lambda4, in a material Surface.
 */
package product.listing.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object BadgePreviewSurfaceLambda {
    @Composable
    operator fun invoke() {
        Surface(content = ComposableSingletonsBadgeKt.lambda4)
    }
}
