/*
 * Retry handler that calls refresh on the paged thread summaries each time it is invoked.
 */
package chat.threadlist

import app.chat.thread.ThreadSummary
import app.paging.PagingItems
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RefreshAction(private val pagingItems: PagingItems<ThreadSummary>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        pagingItems.refresh()
    }
}
