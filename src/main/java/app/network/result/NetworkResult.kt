/*
 * Models a network call's outcome as either a Success holding the decoded body or one of four
 * Error kinds, each holding the Throwable behind it. Error equality compares runtime classes, so
 * an IoError and an UnknownError with the same throwable are not equal. ApiError also compares its
 * error body and HTTP code.
 */
package app.network.result

sealed class NetworkResult<out T, out E> {

    class Success<T>(val data: T) : NetworkResult<T, Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The star projection lets two Success values with equal data compare equal whatever
            // their declared type arguments.
            if (other !is Success<*>) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int = data?.hashCode() ?: 0

        override fun toString(): String = "Success(data=$data)"
    }

    sealed class Error<E>(
        val throwable: Throwable
    ) : NetworkResult<Nothing, E>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Error<*>
            if (throwable != other.throwable) return false
            return true
        }

        override fun hashCode(): Int = throwable.hashCode()

        override fun toString(): String = "Error(throwable=$throwable)"

        class IoError<E>(throwable: Throwable) : Error<E>(throwable)

        class ApiError<E>(
            throwable: Throwable,
            val errorBody: E?,
            val httpCode: Int
        ) : Error<E>(throwable) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                if (!super.equals(other)) return false
                other as ApiError<*>
                if (errorBody != other.errorBody) return false
                if (httpCode != other.httpCode) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode()
                // For a null errorBody and httpCode 404, this gives 961 × the throwable's hash +
                // 404.
                result = 31 * result + (errorBody?.hashCode() ?: 0)
                result = 31 * result + httpCode
                return result
            }

            override fun toString(): String {
                // The other Error kinds print as Error(throwable=…), but this prints the subclass
                // name and leaves out the throwable.
                return "${ApiError::class.java.simpleName}(errorBody=$errorBody, httpCode=$httpCode)"
            }
        }

        class UnknownError<E>(throwable: Throwable) : Error<E>(throwable)
        class SerializationError<E>(throwable: Throwable) : Error<E>(throwable)
    }
}
