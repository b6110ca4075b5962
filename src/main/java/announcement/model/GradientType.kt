/*
 * Holds two helpers: buildDefault, and a composable that reads a plural string from the current
 * Context's resources, choosing the form by quantity and filling in formatArgs.
 */
package announcement.model

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import vg.h_2

internal fun buildDefault(): h_2 = h_2.b_2().c()

@Composable
internal fun pluralResource(
    @PluralsRes resource: Int,
    quantity: Int,
    formatArgs: Array<Any> = arrayOf(),
): String {
    val context = LocalContext.current
    val result = context.resources.getQuantityString(resource, quantity, *formatArgs)
    return result
}
