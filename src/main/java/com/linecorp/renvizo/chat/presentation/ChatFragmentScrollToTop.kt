/*
 * Waits 200 ms, then calls the recycler view's l1 with 0; it must run inside a coroutine.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

class ChatFragmentScrollToTop(private val recyclerView: RecyclerView) {
    suspend fun scrollToTop() {
        delay(200L)
        recyclerView.l1(0)
    }
}
