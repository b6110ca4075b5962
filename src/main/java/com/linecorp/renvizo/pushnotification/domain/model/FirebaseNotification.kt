package com.linecorp.renvizo.pushnotification.domain.model

/**
 * Shared shape of a Firebase notification: a type, a channel id and typed data.
 */
interface FirebaseNotification<T> {
    val type: String
    val channelId: String
    val data: T
}
