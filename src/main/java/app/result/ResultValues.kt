package app.result

import app.di8.Result
import app.di8.dataOrNull as valueOrNull
import app.di8.throwableOrNull as errorOrNull

/** A result's data, when it has any. */
fun <T> Result<T>.dataOrNull(): T? = valueOrNull()

val <T> Result<T>.dataOrNull: T? get() = valueOrNull()

/** A failed result's throwable. */
fun <T> Result<T>.throwableOrNull(): Throwable? = errorOrNull()
