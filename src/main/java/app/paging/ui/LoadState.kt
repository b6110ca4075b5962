/*
 * Collapses Paging's combined load states into the four screen states a paged view can show, and
 * exposes the enter and exit transforms for animating between them. Only the refresh state is
 * read, and a refresh failing with Resources.NotFoundException is shown as Empty rather than as an
 * error.
 */
package app.paging.ui

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState as PagingLoadState

enum class LoadState {
    Loading,
    List,
    Empty,
    RefreshError;

    companion object {
        val enterTransition: (AnimatedContentTransitionScope<app.paging.ui.LoadState>) -> ContentTransform = EnterTransitionSpec
        val exitTransition: (AnimatedContentTransitionScope<app.paging.ui.LoadState>) -> ContentTransform = ExitTransitionSpec

        /**
         * Ignores item count, so a NotLoading refresh maps to List even when nothing was loaded.
         */
        fun fromLoadState(loadState: CombinedLoadStates): app.paging.ui.LoadState = when (val refresh = loadState.refresh) {
            is PagingLoadState.Loading -> Loading
            is PagingLoadState.Error -> when (refresh.error) {
                is Resources.NotFoundException -> Empty
                else -> RefreshError
            }
            else -> List
        }

        /**
         * Keeps already-loaded items on screen: refresh Loading with 5 items gives List, and a
         * non-NotFound error with 5 items gives List instead of RefreshError.
         */
        fun fromLoadStateAndCount(loadState: CombinedLoadStates, itemCount: Int): app.paging.ui.LoadState = when (val refresh = loadState.refresh) {
            is PagingLoadState.Loading -> if (itemCount == 0) Loading else List
            is PagingLoadState.NotLoading -> if (itemCount > 0) List else Empty
            is PagingLoadState.Error -> when (refresh.error) {
                is Resources.NotFoundException -> Empty
                else -> if (itemCount == 0) RefreshError else List
            }
        }
    }
}
