package app.result

import app.di8.Result2
import app.di8.dataOrNull as valueOrNull
import app.di8.throwableOrNull as errorOrNull

/** A result's data, when it has any. */
fun <T> Result2<T>.dataOrNull(): T? = valueOrNull()

val <T> Result2<T>.dataOrNull: T? get() = valueOrNull()

/** A failed result's throwable. */
fun <T> Result2<T>.throwableOrNull(): Throwable? = errorOrNull()
