/*
 * On invoke, copies "label: text" to the clipboard. The text is payload.j() with every space
 * followed by U+FFFD removed.
 */
package app.coupon.detail

import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.text.AnnotatedString

internal class CouponDetailCopyAction(private val clipboard: j1_2, private val label: String, private val payload: AnnotatedString) : () -> Unit {
    override fun invoke(): Unit = clipboard.c(AnnotatedString("$label: ${payload.j().replace(" \ufffd", "")}"))
}
