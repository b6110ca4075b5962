package feature.gifting.presentation

import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambdas
import lazylist.LazyItemScope

internal object ComposableSingletonsGiftGroupSelection {

    /**
     * A single shared lazy-list item. Its key must match the trace key in
     * GiftGroupSelectionPlaceholderLambda.
     */
    val lambda1: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1685572839, isTracked = false, GiftGroupSelectionPlaceholderLambda
        )
}
