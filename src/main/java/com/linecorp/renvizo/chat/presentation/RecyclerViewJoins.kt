package com.linecorp.renvizo.chat.presentation

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's member under the short name that the chat screen's scroll to the newest message calls. */
fun RecyclerView.l1(position: Int) = smoothScrollToPosition(position)

/** The paging load states' members under the short names that the chat's load-state collector calls. */
fun androidx.paging.CombinedLoadStates.d(): androidx.paging.LoadState = refresh
fun androidx.paging.CombinedLoadStates.a(): androidx.paging.LoadState = append
