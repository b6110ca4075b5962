package app.paging.state

import android.content.res.Resources
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Describes the currently rendered state of a list view.
 */
enum class ListState {
    /** The list content is shown. */
    List,

    /** There are no items to show. */
    Empty,

    /** Refresh failed and there are no items available to show. */
    RefreshError;

    companion object {
        /**
         * Derives a [ListState] from the load state and the number of loaded items.
         * A [Resources.NotFoundException] from the refresh counts as an empty result.
         */
        fun resolveState(loadState: CombinedLoadStates, itemCount: Int): ListState {
            return when {
                // Any finished refresh with loaded items shows the list, whatever the mediator
                // reports.
                loadState.refresh is LoadState.NotLoading && itemCount > 0 -> ListState.List
                loadState.refresh is LoadState.Error -> {
                    val error = (loadState.refresh as LoadState.Error).error
                    when {
                        // A Resources.NotFoundException gives Empty even when items are already
                        // loaded.
                        error is Resources.NotFoundException -> ListState.Empty
                        // Other refresh errors hide the list only when nothing is loaded; loaded
                        // items stay visible.
                        itemCount == 0 -> ListState.RefreshError
                        else -> ListState.List
                    }
                }

                // A null mediator never yields Empty here, because null?.refresh is not
                // NotLoading.
                loadState.mediator?.refresh is LoadState.NotLoading && itemCount == 0 -> ListState.Empty

                else -> ListState.List
            }
        }
    }
}
