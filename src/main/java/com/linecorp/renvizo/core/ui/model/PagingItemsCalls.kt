package com.linecorp.renvizo.core.ui.model

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems

// LazyPagingItems' members under the short names the listing view state reads them by.

/** loadState. */
internal fun LazyPagingItems<*>.i(): CombinedLoadStates = loadState

/** itemSnapshotList. */
internal fun <T : Any> LazyPagingItems<T>.h(): ItemSnapshotList<T> = itemSnapshotList
