// Short names of the lifecycle library's live data classes, joined to the library.
package androidx.lifecycle

typealias j0_2<T> = LiveData<T>
typealias o0_2<T> = MutableLiveData<T>

/** Sets the value (on the main thread, where view models post their results). */
fun <T> o0_2<T>.p(value: T) = setValue(value)
