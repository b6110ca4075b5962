package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

/**
 * The listing's mediator that, once it has stored a page, invalidates the paging source that [sources] made.
 * Room's paging source starts watching its table on its first load, so a mediator refresh that stores its rows
 * before that reaches no watcher, and the list kept the rows that it had read before (a filtered listing showed
 * the unfiltered rows under its new count).
 */
@OptIn(ExperimentalPagingApi::class)
internal fun <V : Any> RemoteMediator<Int, V>.invalidatingAfterLoad(sources: InvalidatingPagingSourceFactory<Int, V>): RemoteMediator<Int, V> {
    val mediator = this
    return object : RemoteMediator<Int, V>() {
        override suspend fun initialize() = mediator.initialize()

        override suspend fun load(loadType: LoadType, state: PagingState<Int, V>) =
            mediator.load(loadType, state).also { if (it is MediatorResult.Success) sources.invalidate() }
    }
}
