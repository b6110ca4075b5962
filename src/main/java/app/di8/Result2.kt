package app.di8

sealed class Result2<out T> {
    /**
     * Loading has type Nothing, so this one object fits any Result2<T>.
     */
    object Loading : Result2<Nothing>() {
        override fun toString(): String {
            return "Result.Loading()"
        }
    }

    @Suppress("DataClassPrivateConstructor")
    data class Success<T>(val data: T) : Result2<T>()

    /**
     * Error can still carry data, such as what was read before a failed fetch.
     */
    @Suppress("DataClassPrivateConstructor")
    data class Error<T>(
        val throwable: Throwable,
        val errorStringResId: Int? = null,
        val data: T? = null
    ) : Result2<T>() {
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
     * The empty companion lets extension functions be declared on Result2.Companion.
     */
    companion object
}
