package com.linecorp.renvizo.core.ui.model

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import o5.b_2

// LazyPagingItems' members under the short names the listing view state reads them by.

/** loadState. */
internal fun b_2<*>.i(): CombinedLoadStates = loadState

/** itemSnapshotList. */
internal fun <T : Any> b_2<T>.h(): ItemSnapshotList<T> = itemSnapshotList
