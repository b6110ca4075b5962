@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.RowScope

/** foundation-layout's PaddingValues, and RowScopeInstance (its instance is `a`), under their short names. */
typealias f0_2 = androidx.compose.foundation.layout.PaddingValues

object m0_2 {
    val a: RowScope get() = androidx.compose.foundation.layout.RowScopeInstance
}
