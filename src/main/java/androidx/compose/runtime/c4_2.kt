package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

// The runtime's Updater, Applier and EffectsKt under the decompiled code's names.

/** Updater: a(composer) is its constructor (the composer itself), c(...) its set. */
object c4_2 {
    fun a(composer: Composer): Composer = composer

    fun <T, V> c(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}

typealias f_2<N> = Applier<N>

typealias ComposablesKt = j_2

/** EffectsKt: LaunchedEffect with the composer handed over. */
object EffectCalls {
    fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
        composer.call { LaunchedEffect(key1, block) }
}

typealias EffectsKt = EffectCalls

/** The runtime's State under its short name. */
typealias x3_2<T> = State<T>

/** The runtime's ProduceStateScope under its short name. */
typealias c2_2<T> = ProduceStateScope<T>

/** LaunchedEffect(key1) with the composer handed over, as the product search's recent searches call it. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    EffectCalls.LaunchedEffect(key1, block, composer, changed)
