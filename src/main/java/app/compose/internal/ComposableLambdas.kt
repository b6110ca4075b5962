package app.compose.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's composable lambda factories, as the decompiled singletons call them. */
object ComposableLambdas {
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    fun lambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

    fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block, composer, changed)

    fun composableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        rememberComposableLambda(key, tracked, block, composer, changed)

    /** The factory in the typed forms that the decompiled singletons assign to a (Composer, Int) or (scope, Composer, Int) slot (the tracked flag named isTracked, as they pass it). */
    @Suppress("UNCHECKED_CAST")
    fun composableLambdaInstance(key: Int, isTracked: Boolean, block: (Composer, Int) -> Unit): (Composer, Int) -> Unit =
        l1.c_2.c(key, isTracked, block) as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun <S> composableLambdaInstance(key: Int, isTracked: Boolean, block: (S, Composer, Int) -> Unit): (S, Composer, Int) -> Unit =
        l1.c_2.c(key, isTracked, block) as (S, Composer, Int) -> Unit

    /** The same for a lazy list's indexed item, (scope, index, Composer, Int). */
    @Suppress("UNCHECKED_CAST")
    fun <S> composableLambdaInstance(key: Int, isTracked: Boolean, block: (S, Int, Composer, Int) -> Unit): (S, Int, Composer, Int) -> Unit =
        l1.c_2.c(key, isTracked, block) as (S, Int, Composer, Int) -> Unit
}

/**
 * A block that is a composable lambda already (a decompiled singleton's `@Composable { ... }`, which the compiler makes
 * one) is used as it is: wrapped again, the runtime's lambda would cast it to its own arity, which it doesn't answer.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    block as? ComposableLambda ?: ComposableLambdas.composableLambdaInstance(key, tracked, block)
