package app.resource

import app.di8.Result
import app.result.map as mapResult

/** A load of the local copy, refreshed from the network when [shouldFetchNewData] says so (app.di8's, under these step names). */
suspend fun <ResultType, RequestType> oneShotNetworkBoundResource(
    queryFromDb: suspend () -> ResultType,
    networkCall: suspend () -> RequestType,
    saveCallResult: suspend (RequestType, ResultType) -> Unit,
    onFailed: (Throwable) -> Unit = { },
    shouldFetchNewData: suspend (ResultType?) -> Boolean,
): Result<ResultType> = app.di8.oneShotNetworkBoundResource(queryFromDb, networkCall, saveCallResult, onFailed, shouldFetchNewData)

fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = mapResult(transform)
