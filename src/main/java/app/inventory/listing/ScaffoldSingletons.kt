/*
 * Shared scaffold slot lambdas: an empty box slot and plain text for animated content.
 */
package app.inventory.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ScaffoldSingletons {
    // Content slot that draws nothing.
    val scaffoldEmpty: @Composable BoxScope.() -> Unit = {}

    /**
     * No line limit or overflow is set, so long text can wrap.
     */
    val scaffoldText: @Composable AnimatedContentScope.(String) -> Unit = { state ->
        Text(
            text = state,
        )
    }
}
