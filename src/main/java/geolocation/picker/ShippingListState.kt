/*
 * Chooses which of four shipping list screens to show (loading, list, empty or refresh error) and
 * how to animate between them. resolveState compares the latest remote fetch with the list already
 * on screen. A reload over visible data therefore keeps the list instead of falling back to the
 * spinner. contentTransform supplies the AnimatedContent transition for each change between the
 * old and new state.
 */
package geolocation.picker

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod

internal enum class ShippingListState {

    Loading, Listing, Empty, RefreshError;

    companion object {
        /**
         * New content fades in and scales up from 92% over 400 ms, while the old content fades out
         * over 90 ms.
         */
        val contentTransform: AnimatedContentTransitionScope<ShippingListState>.() -> ContentTransform = {
            if (initialState == targetState) {
                EnterTransition.None togetherWith ExitTransition.None
            } else {
                // Leaving the loading state is delayed unless an empty or error screen follows
                val (enterDelay, exitDelay) = when {
                    targetState == RefreshError || targetState == Empty -> 0 to 0
                    // For example, going from Loading to Listing delays both the list's entry and
                    // the spinner's exit by 1000 ms, so the spinner stays on screen for a second
                    // after the data arrives.
                    initialState == Loading -> 1_000 to 1_000
                    else -> 0 to 0
                }
                (fadeIn(
                    animationSpec = tween(
                        durationMillis = 400,
                        delayMillis = enterDelay
                    )
                ) + scaleIn(
                    animationSpec = tween(
                        durationMillis = 400,
                        delayMillis = enterDelay
                    ),
                    initialScale = 0.92f
                )) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 90,
                        delayMillis = exitDelay
                    )
                )
            }
        }

        /**
         * A null or empty UI list counts as having nothing on screen.
         */
        fun resolveState(
            remoteListState: Result<List<ShippingMethod>>,
            uiListState: Result<List<ShippingMethod>>
        ): ShippingListState {
            // The branches are checked in order. Anything unmatched, such as a Success that has
            // items, falls through to Listing.
            return when {
                // For example, a fetch in progress with nothing shown gives Loading, while the
                // same fetch with three items shown gives Listing.
                remoteListState is Result.Loading &&
                    (uiListState.dataOrNull().isNullOrEmpty()) -> Loading
                remoteListState is Result.Loading &&
                    !uiListState.dataOrNull().isNullOrEmpty() -> Listing
                // A successful fetch with no items gives Empty, whatever the UI currently holds.
                remoteListState is Result.Success &&
                    remoteListState.data.isEmpty() -> Empty
                remoteListState is Result.Error -> {
                    // A Resources.NotFoundException is treated as having no shipping methods, not
                    // as a failure.
                    when(remoteListState.throwable) {
                        is Resources.NotFoundException -> Empty
                        else -> if (uiListState.dataOrNull().isNullOrEmpty()) {
                            RefreshError
                        } else {
                            Listing
                        }
                    }
                }
                else -> Listing
            }
        }
    }
}
