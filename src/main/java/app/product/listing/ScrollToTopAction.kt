/*
 * When invoked, launches a coroutine in the given scope that calls listState.m(0), so invoke
 * returns at once and that call runs inside the coroutine.
 */
package app.product.listing

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {

    /**
     * 목록의 최상단으로 스크롤하는 동작.
     */
    operator fun invoke() {
        scope.launch {
            listState.m(0)
        }
    }
}
