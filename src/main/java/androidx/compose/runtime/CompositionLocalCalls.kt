package androidx.compose.runtime

// CompositionLocalProvider in the decompiled call form: the content comes as a composable lambda
// object and the composer is handed over.

@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) = composer.call {
    CompositionLocalProvider(value) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
}

/** ProvidableCompositionLocal and compositionLocalOf under their short names. */
typealias e2_2<T> = ProvidableCompositionLocal<T>
fun <T> f(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)

/**
 * CompositionLocalKt under its short name: a(...) is CompositionLocalProvider in the decompiled call form (a file that
 * names it CompositionLocalKt imports it under that name: an object can't take the library's own file class name).
 */
object w_2 {
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) = CompositionLocalProvider(value, content, composer, changed)

    fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        androidx.compose.runtime.CompositionLocalProvider(value, content, composer, changed)
}

/** ProvidedValue's `$stable` flag (i), which the decompiled provider calls pass with their changed flags. */
object f2_2 {
    const val i = 0
}
