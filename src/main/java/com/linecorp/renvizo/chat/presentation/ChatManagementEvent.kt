/*
 * Closed set of chat management choices: tags, orders, and profile with notes, each a singleton
 * data object.
 */
package com.linecorp.renvizo.chat.presentation

sealed class ChatManagementEvent {
    data object ManageChatTags : ChatManagementEvent()
    data object ManageOrders : ChatManagementEvent()
    data object ProfileAndNotes : ChatManagementEvent()
}
