// Timber's logging calls under the short names that the decompiled code gives them (as wf0.a_2's
// forest has them).
package timber.log

fun Timber.Forest.a(message: String) = d(message)
fun Timber.Forest.f(t: Throwable?, message: String) = e(t, message)
