package events

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/** A stream that its owner publishes to; each subscriber gets what is published after it subscribed. */
class EventEmitter<T : Any> private constructor(private val subject: PublishSubject<T>) : Observable<T>() {
    fun publish(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        fun <T : Any> create() = EventEmitter(PublishSubject.create<T>())
    }
}
