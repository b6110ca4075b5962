package mb0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** kotlinx.coroutines under its shortened names. */
typealias i0_2 = kotlinx.coroutines.CoroutineDispatcher

typealias m0_2 = CoroutineScope

suspend fun <T> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

/** kotlinx.coroutines' Dispatchers under its shortened name: b is IO, c the default pool. */
object c1_2 {
    fun b(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    fun c(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}

/** kotlinx.coroutines' DelayKt under its shortened name: b is delay. */
object w0_2 {
    suspend fun b(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
