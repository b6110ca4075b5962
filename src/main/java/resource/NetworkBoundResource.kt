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

/** The app's one-shot network-bound resource (app.di8) under the names that the A/B testing repository gives its steps. */
suspend fun <ResultType, RequestType> oneShotNetworkBoundResource(
    fetchFromDb: suspend () -> ResultType,
    fetchFromNetwork: suspend () -> RequestType,
    saveNetworkResult: suspend (RequestType, ResultType) -> Unit,
    shouldFetch: suspend (ResultType) -> Boolean,
): Resource<ResultType> = app.di8.oneShotNetworkBoundResource(
    fetchFromDb, fetchFromNetwork, saveNetworkResult, shouldFetch = { @Suppress("UNCHECKED_CAST") shouldFetch(it as ResultType) },
)

/** The same resource under the names that the rich-menu template repository gives its steps (each named there). */
@JvmName("networkBoundResourceOfLocalSource")
fun <ResultType, RequestType> networkBoundResource(
    queryFromLocalSource: () -> Flow<ResultType>,
    makeRequest: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: ((Throwable) -> Unit)?,
    shouldFetch: suspend (ResultType?) -> Boolean,
) = networkBoundResource(
    persistentSource = queryFromLocalSource, remoteSource = makeRequest, persistResult = saveFetchResult,
    onFetchFailed = { onFetchFailed?.invoke(it) }, shouldFetch = shouldFetch,
)
