/*
 * Turns a Paging list's refresh load state into one of four screen states, and supplies the
 * AnimatedContent keys and transitions that react to those states. viewStateOf also weighs how
 * many items are already shown, while searchViewStateOf looks only at the refresh state.
 * customEmptyContentKey and transitionSpec both take a caller's function that maps displayed
 * content to a ListingViewState, so keys and timing follow state changes rather than raw content.
 */
package com.linecorp.renvizo.core.ui.model

import android.content.res.Resources

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

enum class ListingViewState {
    Loading,
    List,
    Empty,
    RefreshError;

    companion object {
        /**
         * With the default waitForDataOnInitialLoad of true, a refresh that is Loading while 5
         * items exist matches no branch above else and yields List, so the items stay visible
         * during a reload.
         */
        fun viewStateOf(
            loadState: CombinedLoadStates,
            itemCount: Int,
            waitForDataOnInitialLoad: Boolean = true,
        ): ListingViewState = when {
            // Branches are checked in order and the first match wins. When
            // waitForDataOnInitialLoad is false, a LoadState.Loading state shows Loading even if items are
            // already present.
            loadState.refresh is LoadState.Loading && (itemCount == 0 || !waitForDataOnInitialLoad) -> Loading
            // LoadState.NotLoading with zero items reaches the else branch and still yields List.
            loadState.refresh is LoadState.NotLoading && (itemCount > 0) -> List
            loadState.refresh is LoadState.Error -> {
                // A NotFoundException error yields Empty whatever the item count; any other error
                // shows RefreshError only when nothing is displayed, so an error with 3 items
                // stays List.
                if ((loadState.refresh as LoadState.Error).error is Resources.NotFoundException) {
                    Empty
                } else {
                    if (itemCount == 0) {
                        RefreshError
                    } else {
                        List
                    }
                }
            }

            else -> List
        }

        /**
         * No item count is used here: Loading always wins, any non-NotFound error is RefreshError,
         * and NotLoading yields List even with zero results.
         */
        fun searchViewStateOf(
            loadState: CombinedLoadStates,
        ): ListingViewState = when {
            loadState.refresh is LoadState.Loading -> Loading
            loadState.refresh is LoadState.Error -> {
                if ((loadState.refresh as LoadState.Error).error is Resources.NotFoundException) {
                    Empty
                } else {
                    RefreshError
                }
            }

            else -> List
        }

        /**
         * Builds a key function for AnimatedContent: non-Empty states key by the state itself, so
         * content changes inside one state do not re-animate, while Empty uses the caller's key so
         * switching between different empty contents animates.
         */
        inline fun <T> customEmptyContentKey(
            crossinline viewState: (T) -> ListingViewState,
            crossinline emptyStateKey: (T) -> Any,
        ): (T) -> Any = { key ->
            when (val currentViewState = viewState(key)) {
                Empty -> emptyStateKey(key)
                else -> currentViewState
            }
        }

        /**
         * Leaving Loading for anything but RefreshError delays both enter and exit by 1000 ms, so
         * each runs from 1000 to 1400 ms. Otherwise the exit starts at once and the enter at 90
         * ms, so the old content starts fading before the new one fades in and scales up from 92%.
         */
        inline fun <reified T> transitionSpec(
            crossinline resolver: (T) -> ListingViewState,
        ): AnimatedContentTransitionScope<T>.() -> ContentTransform = {
            val initialViewState = resolver(initialState)
            val targetViewState = resolver(targetState)
            val animationDelay =
                if (initialViewState == Loading && targetViewState != RefreshError) 1000 else 90
            val exitAnimationDelay =
                if (initialViewState == Loading && targetViewState != RefreshError) 1000 else 0

            val enterSpec: EnterTransition = fadeIn(
                animationSpec = tween(400, delayMillis = animationDelay),
                initialAlpha = 0f
            ) + scaleIn(
                animationSpec = tween(400, delayMillis = animationDelay),
                initialScale = 0.92f,
            )
            val exitSpec: ExitTransition = fadeOut(
                animationSpec = tween(
                    400,
                    delayMillis = exitAnimationDelay
                ),
                targetAlpha = 0f
            )
            enterSpec togetherWith exitSpec
        }

        /**
         * Timing is fixed whatever the states: a 400 ms fade and scale in from 92% against a 90 ms
         * fade out, with no delay.
         */
        inline fun searchTransitionSpec(
        ): AnimatedContentTransitionScope<*>.() -> ContentTransform = {
            val enterSpec: EnterTransition = fadeIn(
                animationSpec = tween(400),
                initialAlpha = 0f
            ) + scaleIn(
                animationSpec = tween(400),
                initialScale = 0.92f,
            )
            val exitSpec: ExitTransition = fadeOut(
                animationSpec = tween(90),
                targetAlpha = 0f
            )

            enterSpec togetherWith exitSpec
        }
    }
}
