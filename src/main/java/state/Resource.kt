package state

/** A loaded value or its error, as the auth and web screens read it. */
typealias Resource<T> = app.di8.Result2<T>
