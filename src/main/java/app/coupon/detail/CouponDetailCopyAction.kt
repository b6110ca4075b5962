package app.coupon.detail

import androidx.compose.ui.platform.j1_2
import w2.d_2

internal class CouponDetailCopyAction(private val clipboard: j1_2, private val label: String, private val payload: d_2) : () -> Unit {
    override fun invoke(): Unit = clipboard.c(d_2("$label: ${payload.j().replace(" \ufffd", "")}"))
}
