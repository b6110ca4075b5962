package result

import app.di8.Result2
import app.di8.dataOrNull as valueOrNull

/** The data of a result (app.di8.Result2), as the feature-discovery use cases read it. */
val <T> Result2<T>.dataOrNull: T? get() = valueOrNull()
