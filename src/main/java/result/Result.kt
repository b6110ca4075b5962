package result

import app.di8.Result2
import app.di8.dataOrNull as valueOrNull

/** The data of a result (app.di8.Result2), as the feature-discovery use cases read it. */
val <T> Result2<T>.dataOrNull: T? get() = valueOrNull()

/** The same data in the call form that the thread search reads it. */
fun <T> Result2<T>.dataOrNull(): T? = valueOrNull()

/** Whether the result is still loading (the thread search's recent searches and most used tags). */
fun <T> Result2<T>.isLoading() = this is Result2.Loading
