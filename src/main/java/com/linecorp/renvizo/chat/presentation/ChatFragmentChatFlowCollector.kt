/*
 * Collects the chat view model's message results and feeds successful paging data to the list
 * adapter; on an error it shows the thread maintenance slot for maintenance exceptions, then
 * passes every error to the fragment's common handler.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.network.exceptions.ServiceUnderMaintenanceException
import com.linecorp.renvizo.core.common.result.getData
import com.linecorp.renvizo.core.common.result.getError
import com.linecorp.renvizo.core.common.result.hasPagingData
import com.linecorp.renvizo.core.common.result.isError
import com.linecorp.renvizo.core.common.result.isSuccess
import kotlinx.coroutines.flow.collectLatest
import app.maintenance.ChatSlot

class ChatFragmentChatFlowCollector(private val fragment: ChatFragment) {
    suspend fun collectChats() {
        // collectLatest cancels the block still running for an older result when a newer one
        // arrives, so a suspended submitData is dropped in favour of the newest result.
        fragment.chatViewModel.messages().collectLatest { result ->
            if (result.isSuccess && result.hasPagingData) {
                fragment.chatListAdapter.submitData(result.getData()!!)
            }

            if (result.isError) {
                // A maintenance error shows the slot and then still reaches handleCommonError
                // below.
                if (result.getError() is ServiceUnderMaintenanceException) {
                    fragment.maintenanceViewModel.showSlot(ChatSlot.Thread)
                }
                fragment.handleCommonError(result.getError())
            }
        }
    }
}
