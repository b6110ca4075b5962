package app.ratelimit

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * A network bound resource. NetworkBoundResource encapsulates a way of fetching data from remote, store in to
 * local database and retrieve changes out of the local database.
 *
 * Please note that once an error occurs while reading the initial query result, the flow will be closed with
 * exception. The flow is basically to encapsulate setup of a repository-level business logic. It is NOT the data
 * flow itself. An example is as follows:
 *  fun ExampleRepository.getToDoItem(id: Int): Flow<Result<Item>> =
 *    networkBoundResource(
 *       query           = { toDoDao.getItem(id) },
 *       fetch           = { network.getItem(id) },
 *       saveFetchResult = { item, _ -> todoDao.insert(item.toNetworkData()) },
 *       shouldFetch     = { item -> item == null }
 *     )
 */
fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit = { },
    shouldFetch: suspend (ResultType?) -> Boolean
) = flow {
    emit(Result.Loading)

    // Only the first value decides whether to fetch, and `query()` is called again later for a
    // fresh flow. A throw here is not caught.
    val queryResult = query().first()

    if (shouldFetch(queryResult)) {
        emit(Result.Loading)
        try {
            val requestData = fetch()
            saveFetchResult(requestData, queryResult)
        } catch (e: Throwable) {
            onFetchFailed(e)
            // After a failed fetch, local data is still observed, but every emission is an Error
            // carrying the fetch exception; `return` skips the Success stream.
            emitAll(query().map { Result.Error(throwable = e, data = it) })
            return@flow
        }
    }
    // The `!!` fails on a null row; `catch` turns that, or any upstream query error, into a single
    // Error with no data, after which the flow completes.
    emitAll(query().map { Result.Success(it!!) }.catch { emit(Result.Error(throwable = it, data = null)) })
}

suspend fun <ResultType, RequestType> oneShotNetworkBoundResource(
    query: suspend () -> ResultType,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit,
    shouldFetch: suspend (ResultType?) -> Boolean
): Result<ResultType> {
    // A failed initial read returns at once without calling `onFetchFailed`.
    val queryResult = try {
        query()
    } catch (e: Throwable) {
        return Result.Error(throwable = e)
    }
    if (shouldFetch(queryResult)) {
        try {
            saveFetchResult(fetch(), queryResult)
            // A throw from this re-query is caught below and reported through `onFetchFailed`.
            return Result.Success(query())
        } catch (e: Throwable) {
            onFetchFailed(e)
            return Result.Error(throwable = e, data = runCatching { query() }.getOrDefault(queryResult))
        }
    } else {
        return Result.Success(query())
    }
}

fun <ResultType, RequestType> progressiveOneShotNetworkBoundResource(
    query: suspend () -> ResultType,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit = { },
    shouldFetch: suspend (ResultType?) -> Boolean
) = flow {
    emit(Result.Loading)

    emit(
        oneShotNetworkBoundResource(
            query,
            fetch,
            saveFetchResult,
            onFetchFailed,
            shouldFetch
        )
    )
}

/**
 * The same resource under the names that the thread repository gives its steps: there
 * saveFetchResult receives the stored data first and the fetched data second.
 */
fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (ResultType, RequestType) -> Unit,
    dataShouldBeFetched: suspend (ResultType?) -> Boolean
) = networkBoundResource(query, fetch, { fetched: RequestType, stored: ResultType -> saveFetchResult(stored, fetched) },
    shouldFetch = dataShouldBeFetched)

/**
 * The same resource under the names that the product repository gives its steps: a failed fetch is
 * reported as the Result.Error that the flow emits.
 */
@JvmName("networkBoundResourceOf")
fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    saveResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Result.Error<*>) -> Unit,
    shouldFetch: suspend (ResultType?) -> Boolean,
) = networkBoundResource(query, fetch, saveResult, { throwable: Throwable -> onFetchFailed(Result.Error<Nothing>(throwable)) }, shouldFetch)

/**
 * The same resource under the name that the getting-started repository gives its save step, which
 * takes the stored value as it may be (null before the first save).
 */
@JvmName("networkBoundResourceProcessing")
fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    processResponse: suspend (RequestType, ResultType?) -> Unit,
    onFetchFailed: (Throwable) -> Unit = { },
    shouldFetch: suspend (ResultType?) -> Boolean,
) = networkBoundResource(query, fetch, saveFetchResult = { fetched: RequestType, stored: ResultType -> processResponse(fetched, stored) },
    onFetchFailed, shouldFetch)
