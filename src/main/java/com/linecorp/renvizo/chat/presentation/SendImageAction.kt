/*
 * Uploads a chosen content URI into the thread described by the summary, using its channel and
 * thread ids.
 */
package com.linecorp.renvizo.chat.presentation

import android.net.Uri
import app.chat.thread.ThreadSummary

internal class SendImageAction(
    private val fragment: ChatFragment,
    private val summary: ThreadSummary
) : (Uri) -> Unit {
    override fun invoke(it: Uri): Unit {
        fragment.chatViewModel.uploadContent(channelId = summary.channelId, chatId = summary.threadId, uri = it)
    }
}
