package scope

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A column slot's receiver: weight and align, as app.ui.component.ColumnScopeWrapper forwards them. */
interface AppBarScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier

    fun Modifier.align(alignment: Alignment.Horizontal): Modifier
}
