package o5

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

// paging-compose under the decompiled code's short names: b_2 is LazyPagingItems, a_2 LazyPagingItemsKt.
typealias b_2<T> = LazyPagingItems<T>

object a_2 {
    fun <T : Any> b(items: LazyPagingItems<T>, key: ((T) -> Any)?): (Int) -> Any = items.itemKey(key)
}

/** LazyPagingItems' load states and retry under the short names that the coupon listing's app bar calls. */
fun b_2<*>.i() = loadState
fun b_2<*>.l() = retry()
