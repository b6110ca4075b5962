package app.di8

sealed class Result<out T> {
    /**
     * Loading has type Nothing, so this one object fits any Result<T>.
     */
    object Loading : Result<Nothing>() {
        override fun toString(): String {
            return "Result.Loading()"
        }
    }

    @Suppress("DataClassPrivateConstructor")
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Error can still carry data, such as what was read before a failed fetch.
     */
    @Suppress("DataClassPrivateConstructor")
    data class Error<T>(
        val throwable: Throwable,
        val errorStringResId: Int? = null,
        val data: T? = null
    ) : Result<T>() {
        /** The error of an exception alone, as the sticker use cases make it. */
        constructor(exception: Throwable) : this(exception, null, null)

        override fun toString(): String {
            return "Result.Error(throwable=$throwable, errorStringResId=$errorStringResId, data=$data)"
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> toString()
            is Error<*> -> toString()
            is Loading -> toString()
        }
    }

    /**
     * The empty companion lets extension functions be declared on Result.Companion.
     */
    companion object
}
