package announcement.model

import kotlin.jvm.internal.FunctionAdapter
import m5.d_2

// Wraps a Boolean-returning lambda as a d_2.b_2 callback.
internal class BooleanFunctionAdapter(
    private val function: () -> Boolean,
) : d_2.b_2, FunctionAdapter {
    override fun onNavigateUp(): Boolean = function()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped lambda, so two adapters around the same lambda compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is d_2.b_2 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
