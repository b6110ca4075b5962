package pb0

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** kotlinx.coroutines' Flow under its shortened name. */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias n0_2<T> = kotlinx.coroutines.flow.StateFlow<T>

/** Flow.filterNotNull() under its shortened name. */
fun <T : Any> g_2<T?>.B(): g_2<T> = filterNotNull()

/** Flow.first(predicate) under its shortened name. */
suspend fun <T> g_2<T>.D(predicate: suspend (T) -> Boolean): T = first(predicate)

/** kotlinx.coroutines' FlowKt under its shortened name: filterNotNull. */
object i_2 {
    fun <T : Any> B(flow: g_2<T?>): g_2<T> = flow.filterNotNull()

    /** debounce. */
    fun <T> r(flow: g_2<T>, timeoutMillis: Long): g_2<T> = flow.debounce(timeoutMillis)

    /** stateIn. */
    fun <T> Z(flow: g_2<T>, scope: kotlinx.coroutines.CoroutineScope, started: kotlinx.coroutines.flow.SharingStarted, initialValue: T): n0_2<T> =
        flow.stateIn(scope, started, initialValue)
}
