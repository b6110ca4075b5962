/*
 * Pairs a thread id with that thread's user status, held as a string.
 */
package com.linecorp.renvizo.thread.domain.model

data class UpdateLocalUserStatusResultDomainModel(
    val threadId: String,
    val userStatus: String
)
