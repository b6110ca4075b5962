/*
 * Delegates weight and horizontal alignment to a wrapped AppBarScope, so it can stand in for that
 * scope, and adds one fixed padding helper.
 */
package app.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import scope.AppBarScope

class ColumnScopeWrapper(
    private val columnScope: AppBarScope
): AppBarScope {

    override fun Modifier.weight(
        weight: Float,
        fill: Boolean
    ): Modifier = with(columnScope) { weight(weight = weight, fill = fill) }

    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier =
        with(columnScope) { align(alignment) }

    /**
     * Appends after the receiver's existing modifiers: 16dp each side, 4dp above, 8dp below.
     */
    fun Modifier.paddingModifier(): Modifier = this then Modifier.padding(
        start = 16.dp,
        top = 4.dp,
        end = 16.dp,
        bottom = 8.dp
    )

}
