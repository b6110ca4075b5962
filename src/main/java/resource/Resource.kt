package resource

/** A loaded value or its error, as the A/B testing repository reads it. */
typealias Resource<T> = app.di8.Result<T>

/** The loaded value [transform]ed; an error keeps its cause (and its data, transformed). */
fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = when (this) {
    is app.di8.Result.Success -> app.di8.Result.Success(transform(data))
    is app.di8.Result.Error -> app.di8.Result.Error(throwable, errorStringResId, data?.let(transform))
    app.di8.Result.Loading -> app.di8.Result.Loading
}
