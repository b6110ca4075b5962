package com.linecorp.renvizo.chat.presentation

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's member under the short name that the chat screen's scroll to the newest message calls. */
fun RecyclerView.l1(position: Int) = smoothScrollToPosition(position)
