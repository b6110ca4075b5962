package androidx.compose.runtime

// CompositionLocalProvider in the decompiled call form: the content comes as a composable lambda
// object and the composer is handed over.

@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) = composer.call {
    CompositionLocalProvider(value) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
}
