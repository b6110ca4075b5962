/*
 * Holds each badge composable lambda once in a static field, so the badge and previews reuse
 * single instances. lambda1 to lambda3 fill scoped slots (label, dot, square), lambda4 draws the
 * box preview, and lambda5 wraps it in a Surface.
 */
package product.listing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeKt {
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { BadgeProhibitedLabelLambda.renderProhibitedLabel(this) }

    @JvmField
    val lambda2: @Composable BoxScope.() -> Unit = { BadgeVisibilityDotLambda.renderVisibilityDot(this) }

    @JvmField
    val lambda3: @Composable BoxScope.() -> Unit = { BadgePreviewSquareLambda.renderSquare(this) }

    @JvmField
    val lambda4: @Composable () -> Unit = { BadgePreviewBoxLambda() }

    @JvmField
    val lambda5: @Composable () -> Unit = { BadgePreviewSurfaceLambda() }
}
