package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.jvm.internal.FunctionBase

/** The runtime's ComposableLambdaKt under its short names. */
object c_2 {
    fun b(composer: Composer, key: Int, tracked: Boolean, block: Any): OfArity =
        OfArity(composableLambda(composer, key, tracked, block), block)

    fun c(key: Int, tracked: Boolean, block: Any): OfArity = OfArity(composableLambdaInstance(key, tracked, block), block)

    fun e(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): OfArity =
        OfArity(rememberComposableLambda(key, tracked, block, composer, changed), block)

    /**
     * The composable lambda of a block, answering the block's arity: the decompiled callers cast it to their
     * function type, and such a cast checks the arity, which the runtime's lambda answers as 2 whatever it takes.
     */
    class OfArity(private val lambda: ComposableLambda, block: Any) : FunctionBase<Any?>,
        Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?>,
        Function5<Any?, Any?, Any?, Composer, Int, Any?> {
        override val arity: Int = (block as? FunctionBase<*>)?.arity ?: when (block) {
            is Function5<*, *, *, *, *, *> -> 5
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            else -> 2
        }

        // The same runtime lambda (remembered across recompositions) is the same argument, so its callers can skip.
        override fun equals(other: Any?) = other is OfArity && other.lambda === lambda

        override fun hashCode() = lambda.hashCode()

        override fun invoke(c: Composer, changed: Int) = lambda(c, changed)

        override fun invoke(p1: Any?, c: Composer, changed: Int) = lambda(p1, c, changed)

        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int) = lambda(p1, p2, c, changed)

        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int) = lambda(p1, p2, p3, c, changed)
    }
}
