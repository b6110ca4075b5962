package mb0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** kotlinx.coroutines under its shortened names. */
typealias i0_2 = kotlinx.coroutines.CoroutineDispatcher

suspend fun <T> g(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    withContext(context, block)
