// Short names of the lifecycle library's live data classes, joined to the library.
package androidx.lifecycle

typealias j0_2<T> = LiveData<T>
typealias c0_2 = LifecycleOwner
typealias p0_2<T> = Observer<T>

/** MutableLiveData, with its setValue under the short names `n` and `p` (on the main thread, where view models post their results). */
open class o0_2<T> : MutableLiveData<T>() {
    fun n(value: T) = setValue(value)
    fun p(value: T) = setValue(value)
}

/** repeatOnLifecycle in its static call form: runs [block] each time [lifecycle] reaches [state]. */
object w0_2 {
    suspend fun a(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
