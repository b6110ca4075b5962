package app.result

import app.di8.Result2
import app.di8.map as mapData

/** Result2's map, under the package that the search screen imports it from. */
fun <T, R> Result2<T>.map(transform: (T) -> R) = mapData(transform)
