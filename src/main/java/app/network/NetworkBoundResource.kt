package app.network

import app.di8.Result

/** The one-shot network-bound resource of app.di8 under the names that the announcement data gives its steps. */
suspend fun <ResultType, RequestType> oneShotNetworkBoundResource(
    readFromLocal: suspend () -> ResultType,
    makeNetworkCall: suspend () -> RequestType,
    persistenceResultsToLocal: suspend (RequestType, ResultType) -> Unit,
    onError: (Throwable) -> Unit = { },
    isReadyToFetch: suspend (ResultType) -> Boolean,
): Result<ResultType> = app.di8.oneShotNetworkBoundResource(
    readFromLocal, makeNetworkCall, persistenceResultsToLocal, onError, { isReadyToFetch(it as ResultType) },
)
