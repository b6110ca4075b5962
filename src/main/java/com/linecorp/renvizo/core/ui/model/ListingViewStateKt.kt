/*
 * Exposes a list's ListingViewState as Compose State, using waitForDataOnInitialLoad false so any
 * refresh Loading shows Loading.
 */
@file:JvmName("ListingViewStateKt")

package com.linecorp.renvizo.core.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import androidx.paging.compose.LazyPagingItems

val LazyPagingItems<*>.viewState: State<ListingViewState>
    @Composable get() {
        val loadState = this.loadState
        val itemCount = itemSnapshotList.size

        // Keying remember on load state and item count rebuilds the derived state whenever either
        // changes.
        return remember(loadState, itemCount) {
            derivedStateOf {
                ListingViewState.viewStateOf(this.loadState, this.itemSnapshotList.size, false)
            }
        }
    }
