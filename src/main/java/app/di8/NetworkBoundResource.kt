package app.di8

/**
 * Single shot version of NetworkBoundResource:
 *
 * Idea behind this function is that we query the data first, and if more data is needed then
 * fetch method will be called to update and then query will be called again.
 * This function won't return in between query and fetch operation.
 */
suspend fun <ResultType, RequestType> oneShotNetworkBoundResource(
    query: suspend () -> ResultType,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType, ResultType) -> Unit,
    onFetchFailed: (Throwable) -> Unit = { },
    shouldFetch: suspend (ResultType?) -> Boolean
): Result<ResultType> {
    // A failing first query returns an Error with no data, and neither fetch nor onFetchFailed is
    // called.
    val data = try {
        query()
    } catch (t: Throwable) {
        return Result.Error(t)
    }

    return if (shouldFetch(data)) {
        try {
            // The save step receives the data from the first query along with the fetched value.
            saveFetchResult(fetch(), data)
            Result.Success(query())
        } catch (t: Throwable) {
            onFetchFailed(t)
            // If the fallback query also throws, the data from the first query is kept with the
            // original error.
            Result.Error(t, data = runCatching { query() }.getOrDefault(data))
        }
    } else {
        Result.Success(query())
    }
}
