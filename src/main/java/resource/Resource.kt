package resource

/** A loaded value or its error, as the A/B testing repository reads it. */
typealias Resource<T> = app.di8.Result2<T>
