package wf0

import timber.log.Timber

/** Timber under its shortened name: `a_2.a` is its forest of trees. */
object a_2 {
    @JvmField
    val a = Forest

    fun d(message: String) = Forest.d(message)
    fun k(message: String) = Forest.k(message)
    fun f(t: Throwable?, message: String) = Forest.f(t, message)

    object Forest {
        fun a(message: String) = Timber.d(message)
        operator fun invoke(message: String) = a(message)
        fun b(t: Throwable?) = Timber.d(t)
        fun c(t: Throwable?, message: String) = Timber.w(t, message)
        fun d(message: String) = Timber.e(message)
        fun e(t: Throwable?) = Timber.e(t)
        fun f(t: Throwable?, message: String) = Timber.e(t, message)
        fun k(message: String) = Timber.i(message)
        fun q(message: String) = Timber.w(message)
        fun t(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
typealias Logger = app.logging.Logger
