package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.jvm.internal.FunctionBase

/**
 * The runtime's ComposableLambdaKt under its short names. Each composable lambda reports its block's arity
 * (the decompiled callers cast it to the block's function type, which the JVM checks by that arity; the
 * library's own lambda would report the first of all its arities, 2).
 */
object c_2 {
    fun b(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
        ofArity(composableLambda(composer, key, tracked, block), block)

    fun c(key: Int, tracked: Boolean, block: Any): ComposableLambda = ofArity(composableLambdaInstance(key, tracked, block), block)

    fun e(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        ofArity(rememberComposableLambda(key, tracked, block, composer, changed), block)

    private fun ofArity(lambda: ComposableLambda, block: Any): ComposableLambda = ComposableLambdaOfArity(
        lambda, (block as? FunctionBase<*>)?.arity ?: (0..22).first { Class.forName("kotlin.jvm.functions.Function$it").isInstance(block) },
    )

    private class ComposableLambdaOfArity(private val lambda: ComposableLambda, override val arity: Int) : ComposableLambda by lambda, FunctionBase<Any?> {
        override fun equals(other: Any?) = other is ComposableLambdaOfArity && other.lambda == lambda

        override fun hashCode() = lambda.hashCode()
    }
}
