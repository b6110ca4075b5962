// Short names of Compose foundation's lazy layouts (androidx.compose.foundation.lazy), joined to the library.
package d0

/** LazyListState.scrollToItem under its short name. */
suspend fun a0_2.m(index: Int) = scrollToItem(index)

/** LazyListState.layoutInfo under its short name. */
fun a0_2.x(): androidx.compose.foundation.lazy.LazyListLayoutInfo = layoutInfo

/** LazyListLayoutInfo.totalItemsCount under its short name. */
fun androidx.compose.foundation.lazy.LazyListLayoutInfo.e(): Int = totalItemsCount
