package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

// The focus classes under the decompiled code's short names: o_2 is FocusRequester, p_2 its modifier.
typealias o_2 = FocusRequester

object p_2 {
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}

/** FocusDirection's companion under its short names (`d_2.b.a()` is Next). */
object d_2 {
    object b {
        fun a(): FocusDirection = FocusDirection.Next
    }
}

/** FocusRequester's request under its short name (the coupon search's back from the found coupons focuses the field again). */
fun o_2.g() = requestFocus()

/** Modifier.onFocusChanged under its short names (`b_2.a`). */
object b_2 {
    fun a(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}
