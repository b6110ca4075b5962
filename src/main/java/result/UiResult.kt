package result

/** What a screen shows of a request: waiting for it, its answer, or its failure. */
sealed class UiResult<out T> {
    object Loading : UiResult<Nothing>()
    data class Success<T>(val data: T) : UiResult<T>()
    data class Error(val throwable: Throwable) : UiResult<Nothing>()
}
