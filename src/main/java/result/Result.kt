package result

import app.di8.Result
import app.di8.dataOrNull as valueOrNull

/** The data of a result (app.di8.Result), as the feature-discovery use cases read it. */
val <T> Result<T>.dataOrNull: T? get() = valueOrNull()

/** The same data in the call form that the thread search reads it. */
fun <T> Result<T>.dataOrNull(): T? = valueOrNull()

/** Whether the result is still loading (the thread search's recent searches and most used tags). */
fun <T> Result<T>.isLoading() = this is Result.Loading
