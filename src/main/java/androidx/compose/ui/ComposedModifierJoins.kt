package androidx.compose.ui

import androidx.compose.runtime.Composer

/** ComposedModifierKt under its short name: c (materializeModifier) resolves a modifier's composed parts. */
object c_2 {
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialized(modifier)

    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = c(composer, modifier)
}

typealias ComposedModifierKt = c_2

/** materializeModifier as the inlined layouts call it on the composer. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialized(modifier)

private fun Composer.materialized(modifier: Modifier): Modifier = materialize(modifier)
