/*
 * Watches the adapter's load states and reacts to refresh and append failures alike: a maintenance
 * exception shows the thread maintenance slot, and every such error then goes to the fragment's
 * common handler.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.paging.LoadState
import com.linecorp.renvizo.core.common.network.exceptions.ServiceUnderMaintenanceException
import kotlinx.coroutines.flow.collectLatest
import app.maintenance.ChatSlot

class ChatFragmentLoadStateCollector(private val fragment: ChatFragment) {
    suspend fun collectLoadStates() {
        // collectLatest drops the handling of an older state when a newer one arrives.
        fragment.chatListAdapter.loadStateFlow.collectLatest { loadState ->

            val refreshError = loadState.refresh
            // The prepend state is never checked, so only refresh and append errors are reported.
            if (refreshError is LoadState.Error) {
                if (refreshError.error is ServiceUnderMaintenanceException) {
                    fragment.maintenanceViewModel.showSlot(ChatSlot.Thread)
                }
                fragment.handleCommonError(refreshError.error)
            }

            val appendError = loadState.append
            // A failed refresh and a failed append in the same state are each handled, so the
            // handler may run twice.
            if (appendError is LoadState.Error) {
                if (appendError.error is ServiceUnderMaintenanceException) {
                    fragment.maintenanceViewModel.showSlot(ChatSlot.Thread)
                }
                fragment.handleCommonError(appendError.error)
            }
        }
    }
}
