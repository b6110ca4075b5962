/*
 * Turns calls that carry a Composer plus changed and default masks into plain composable calls of
 * the table's header and cell, run through composer.call. A null modifier or arrangement falls
 * back to Modifier or Arrangement.Start, the masks go unused, and content is cast to a composable
 * lambda.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/** Table.kt's header and cell in the static call form (composer, changed, default mask) that the table's singleton lambdas use. */
internal object TableKt {
    fun TableColumnHeader(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, onClick: (() -> Unit)?, emphasized: Boolean,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // onClick is passed through as given, so the null that the header lambdas send stays null.
        TableColumnHeader(modifier ?: Modifier, horizontalArrangement ?: Arrangement.Start, onClick, emphasized, content as @Composable () -> Unit)
    }

    fun TableCell(
        modifier: Modifier?, emphasized: Boolean, horizontalArrangement: Arrangement.Horizontal?,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        TableCell(modifier ?: Modifier, emphasized, horizontalArrangement ?: Arrangement.Start, content as @Composable () -> Unit)
    }
}
