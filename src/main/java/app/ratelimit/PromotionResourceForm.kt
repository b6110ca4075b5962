package app.ratelimit

import kotlinx.coroutines.flow.Flow

/** The network-bound resource under the names that the promotion repository gives its steps. */
@JvmName("networkBoundResourceFromLocalDataStore")
fun <ResultType, RequestType> networkBoundResource(
    loadFromLocalDataStore: () -> Flow<ResultType>,
    fetchFromRemoteDataStore: suspend () -> RequestType,
    mapAndSaveToLocalDataStore: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit,
    shouldFetchFromRemoteDataStore: (ResultType?) -> Boolean,
) = networkBoundResource(query = loadFromLocalDataStore, fetch = fetchFromRemoteDataStore,
    saveFetchResult = mapAndSaveToLocalDataStore, onFetchFailed = onFetchFailed, shouldFetch = { shouldFetchFromRemoteDataStore(it) })
