@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.RowScope

/** foundation-layout's RowScopeInstance (its instance is `a`) under its short name. */
object m0_2 {
    val a: RowScope get() = androidx.compose.foundation.layout.RowScopeInstance
}

/** ColumnScopeInstance (its instance is `a`). */
object g_2 {
    val a: androidx.compose.foundation.layout.ColumnScope get() = androidx.compose.foundation.layout.ColumnScopeInstance
}
