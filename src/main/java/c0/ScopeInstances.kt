@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

/** foundation-layout's PaddingValues, and RowScopeInstance (its instance is `a`), under their short names. */
typealias f0_2 = androidx.compose.foundation.layout.PaddingValues

object m0_2 {
    val a: RowScope get() = androidx.compose.foundation.layout.RowScopeInstance
}

/** ColumnScopeInstance (its instance is `a`). */
object g_2 {
    val a: androidx.compose.foundation.layout.ColumnScope get() = androidx.compose.foundation.layout.ColumnScopeInstance
}

/** WindowInsets' padding modifiers: c is the status bars' padding. */
object w0_2 {
    fun c(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.statusBarsPadding()

    /** The navigation bar's padding (under a listing's floating buttons). */
    fun b(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.navigationBarsPadding()

    /** The keyboard's padding (the product editor's category selector, with its search field). */
    fun a(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.imePadding()
}
