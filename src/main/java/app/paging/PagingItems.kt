package app.paging

/** Compose paging's lazily collected items under the name that the chat thread list's retry takes them by. */
typealias PagingItems<T> = androidx.paging.compose.LazyPagingItems<T>
