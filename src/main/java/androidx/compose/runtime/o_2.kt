package androidx.compose.runtime

// Joins for the decompiled code's short names of the runtime's ComposerKt, Composer and
// ComposablesKt, and its calls that hand the composer over explicitly. Each calls the library.

/** ComposerKt (trace calls), under its short names and, as `ComposerKt`, under its own. */
object o_2 {
    fun J(): Boolean = isTraceInProgress()

    fun S(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    fun R() = traceEventEnd()

    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

typealias ComposerKt = o_2

/** currentCompositeKeyHash in the decompiled call form. */
fun currentCompositeKeyHash(composer: Composer, changed: Int): Int = j_2.a(composer, changed)

typealias l_2 = Composer

/** SideEffect in the decompiled call form. */
fun SideEffect(effect: () -> Unit, composer: Composer, changed: Int) = composer.call { SideEffect(effect) }

/** ComposablesKt: the current composite key hash and the applier check of inlined layouts. */
object j_2 {
    fun a(composer: Composer, changed: Int): Int = composer.call { currentCompositeKeyHash }

    fun c(): Nothing = throw IllegalStateException("Invalid applier")

    fun getCurrentCompositeKeyHash(composer: Composer, changed: Int): Int = a(composer, changed)

    fun invalidApplier(): Nothing = c()
}

/** Runs a composable with the composer that the decompiled caller hands over, and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)

/** StateFlow.collectAsState in the decompiled call form (its context left to its default, the composer handed over). */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsState(
    context: kotlin.coroutines.CoroutineContext?, composer: Composer, changed: Int, default: Int,
): State<T> = composer.call { collectAsState(context ?: kotlin.coroutines.EmptyCoroutineContext) }

/** Flow.collectAsState(initial) in the decompiled call form (the product search's recent searches). */
fun <T : R, R> kotlinx.coroutines.flow.Flow<T>.collectAsState(
    initial: R, context: kotlin.coroutines.CoroutineContext?, composer: Composer, changed: Int, default: Int,
): State<R> = composer.call { collectAsState(initial, context ?: kotlin.coroutines.EmptyCoroutineContext) }

/** RecomposeScopeImplKt: a is updateChangedFlags (a restart's changed flags). */
object i2_2 {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun a(flags: Int): Int = updateChangedFlags(flags)
}

/** The runtime's weak reference, identity hash and atomic int (internal to the served runtime), as the app's weak set and flag holder take them. */
typealias WeakReference<T> = java.lang.ref.WeakReference<T>
fun identityHashCode(instance: Any?): Int = System.identityHashCode(instance)
typealias AtomicInt = java.util.concurrent.atomic.AtomicInteger
