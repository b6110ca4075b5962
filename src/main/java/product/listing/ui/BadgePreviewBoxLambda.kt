/*
 * Preview that badges a 56 dp square with a visibility dot inside 32 dp of padding, taking both
 * slots from the shared singleton lambdas.
 */
package product.listing.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BadgePreviewBoxLambda {
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = ComposableSingletonsBadgeKt.lambda2,
            modifier = Modifier.padding(32.dp),
            content = ComposableSingletonsBadgeKt.lambda3,
        )
    }
}
