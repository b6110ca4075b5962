package notification.state

import android.content.res.Resources
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** What a paged list shows: its items, nothing yet, an empty list, or the failure of its first load. */
enum class ViewState {
    Loading, List, Empty, RefreshError;

    companion object {
        /** A first load that found nothing (NotFoundException) shows as an empty list. */
        fun from(loadStates: CombinedLoadStates, itemCount: Int): ViewState {
            val refresh = loadStates.refresh
            return when {
                itemCount > 0 -> List
                refresh is LoadState.Loading -> Loading
                refresh is LoadState.Error && refresh.error !is Resources.NotFoundException -> RefreshError
                else -> Empty
            }
        }
    }
}
