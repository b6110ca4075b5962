package productfilter

import androidx.paging.compose.LazyPagingItems

// paging-compose's members that the product picker's decompiled rows call under short names.

internal fun <T : Any> LazyPagingItems<T>.f(index: Int): T? = get(index)

internal fun <T : Any> LazyPagingItems<T>.k() = refresh()
