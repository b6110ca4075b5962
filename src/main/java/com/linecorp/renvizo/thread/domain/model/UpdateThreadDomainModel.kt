/*
 * Holds one thread's update: its latest message (nullable, default null), the sender, type,
 * timestamp, read flag and unread count.
 */
package com.linecorp.renvizo.thread.domain.model

data class UpdateThreadDomainModel(
    val threadId: String,
    val message: String? = null,
    val messageType: String,
    val messageSender: String,
    val timestamp: Long,
    val isRead: Boolean,
    val unreadCount: Int,
)
