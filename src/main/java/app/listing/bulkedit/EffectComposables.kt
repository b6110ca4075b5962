package app.listing.bulkedit

import androidx.compose.runtime.Composable
import app.ui.component.BlockingIndicator

/** Composable lambdas shared by the bulk-edit effects. */
object EffectComposables {
    /**
     * isLoading is always true, so it blocks while composed. Stop composing it to hide it.
     */
    val loadingIndicator: @Composable () -> Unit = {
        BlockingIndicator(isLoading = true)
    }
}
