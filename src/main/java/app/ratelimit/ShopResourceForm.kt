package app.ratelimit

import com.linecorp.renvizo.core.common.result.Result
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

/**
 * A resource with no local copy, as the coupon limitation options give it: fetched when shouldFetch says so (there
 * is no stored value to judge), handed to processRemoteResponse and saveRemoteData, and emitted.
 */
@JvmName("remoteResource")
fun <T> networkBoundResource(
    fetchFromRemote: suspend () -> T,
    processRemoteResponse: (T) -> Unit,
    saveRemoteData: suspend (T, T?) -> Unit,
    shouldFetch: suspend (T?) -> Boolean,
): Flow<Result<T>> = flow {
    emit(Result.Loading)
    if (!shouldFetch(null)) return@flow
    val fetched = try {
        fetchFromRemote()
    } catch (e: Throwable) {
        emit(Result.Error(throwable = e))
        return@flow
    }
    processRemoteResponse(fetched)
    saveRemoteData(fetched, null)
    emit(Result.Success(fetched))
}
