/*
 * Adapts a no-argument Boolean lambda into a navigate-up listener: onNavigateUp calls the lambda
 * and returns its result, and equality and hashing both follow the wrapped function.
 */
package announcement.model

import kotlin.jvm.internal.FunctionAdapter
import androidx.navigation.ui.AppBarConfiguration

// Wraps a Boolean-returning lambda as a AppBarConfiguration.OnNavigateUpListener callback.
internal class BooleanFunctionAdapter(
    private val function: () -> Boolean,
) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean = function()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any other navigate-up listener that is also a FunctionAdapter over an equal
     * function, so two adapters wrapping one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
