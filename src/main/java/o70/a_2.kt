package o70

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/** RxJava's BehaviorSubject under its shortened name: `l()` creates one, `d(value)` emits. */
class a_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Observable<T>() {
    fun d(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> l(): a_2<T> = a_2(BehaviorSubject.create())
    }
}
