/*
 * Reduces a paging refresh state and the current item count to one of four screen modes.
 */
package compose

import android.content.res.Resources
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

enum class LoadStateUiType {
    Loading,
    List,
    Empty,
    RefreshError;

    companion object {
        fun fromLoadState(loadState: CombinedLoadStates, itemCount: Int): LoadStateUiType {
            val state = loadState.refresh
            // Cases are checked in order, so loading while items are already shown, or a finished
            // refresh with no items, falls through to List.
            return when {
                state is LoadState.Loading && itemCount == 0 -> {
                    LoadStateUiType.Loading
                }

                state is LoadState.NotLoading && itemCount > 0 -> {
                    LoadStateUiType.List
                }

                state is LoadState.Error -> {
                    when(state.error) {
                        is Resources.NotFoundException -> {
                            LoadStateUiType.Empty
                        }

                        else -> {
                            // TODO 一度表示したリストにエラーが発生しても、List ではなく RefreshError を表示するか提議.
                            if (itemCount == 0) {
                                // Reached only when no items are loaded; with 3 items already
                                // shown, the same error yields List.
                                LoadStateUiType.RefreshError
                            } else {
                                LoadStateUiType.List
                            }
                        }
                    }
                }

                else -> {
                    LoadStateUiType.List
                }
            }
        }
    }
}
