package app.ratelimit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The network-bound resource under the names that the shop repository gives its steps. */
@JvmName("networkBoundResourceFromLocal")
fun <ResultType, RequestType> networkBoundResource(
    localDataSource: suspend () -> Flow<ResultType>,
    remoteDataSource: suspend () -> RequestType,
    cacheDataInMemory: suspend (RequestType, ResultType) -> Unit,
    errorHandler: (Throwable) -> Unit,
    fetchLocalDataSourceApiPolicy: suspend (ResultType?) -> Boolean,
) = networkBoundResource(query = { flow { emitAll(localDataSource()) } }, fetch = remoteDataSource,
    saveFetchResult = cacheDataInMemory, onFetchFailed = errorHandler, shouldFetch = fetchLocalDataSourceApiPolicy)
