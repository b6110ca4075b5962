package androidx.lifecycle

/** The lifecycle library's live-data types and members under the short names that the decompiled files use. */
typealias j0_2<T> = LiveData<T>

/** MutableLiveData, with its setValue under the short name `n`. */
open class o0_2<T> : MutableLiveData<T>() {
    fun n(value: T) = setValue(value)
}
