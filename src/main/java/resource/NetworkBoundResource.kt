package resource

import kotlinx.coroutines.flow.Flow

/**
 * The app's network-bound resource (app.ratelimit) under the names that the tag repository gives
 * its steps: the stored data, the remote call, and persisting what it answered.
 */
fun <ResultType, RequestType> networkBoundResource(
    persistentSource: () -> Flow<ResultType>,
    remoteSource: suspend () -> RequestType,
    persistResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit = { },
    shouldFetch: suspend (ResultType?) -> Boolean,
) = app.ratelimit.networkBoundResource(persistentSource, remoteSource, persistResult, onFetchFailed, shouldFetch)

/** The same resource where a failed fetch is not reported. */
fun <ResultType, RequestType> cachedNetworkResource(
    persistentSource: () -> Flow<ResultType>,
    remoteSource: suspend () -> RequestType,
    persistResult: suspend (RequestType, ResultType) -> Unit,
    shouldFetch: suspend (ResultType?) -> Boolean,
) = networkBoundResource(persistentSource, remoteSource, persistResult, shouldFetch = shouldFetch)
