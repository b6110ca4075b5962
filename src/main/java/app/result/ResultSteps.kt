package app.result

import app.di8.Result
import app.di8.map as mapData

/** A result's data transformed, as app.di8's map does. */
fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = mapData(transform)

/** The one-shot network-bound resource of app.di8 under the names that the intro's repository gives its steps. */
suspend fun <LocalType, RemoteType> oneShotNetworkBoundResource(
    fetchFromLocal: suspend () -> LocalType,
    shouldCacheRemoteData: suspend (LocalType) -> Boolean,
    fetchFromRemote: suspend () -> RemoteType,
    cacheRemoteData: suspend (RemoteType, LocalType) -> Unit,
    onDownloadRemoteDataFailed: (Throwable) -> Unit = { },
): Result<LocalType> = app.di8.oneShotNetworkBoundResource(
    fetchFromLocal, fetchFromRemote, cacheRemoteData, onDownloadRemoteDataFailed, { shouldCacheRemoteData(it as LocalType) },
)
