package dashboard.compose.component

import androidx.compose.foundation.ScrollState

/** A report table's own state over its rows of [T]: the sideways scroll that its header and rows share. */
class TableState<T> {
    val horizontalScrollState = ScrollState(0)
}

/** A new table state, as a report screen remembers it. */
fun <T> createTableState(): TableState<T> = TableState()
