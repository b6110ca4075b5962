package app.result

/** What an operation ends in: success with its data, or the error that stopped it. */
sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()

    data class Error(val throwable: Throwable) : OperationResult<Nothing>()
}
