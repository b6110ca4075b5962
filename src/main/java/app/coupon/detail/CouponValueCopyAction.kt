package app.coupon.detail

import androidx.compose.ui.platform.j1_2
import w2.d_2

/**
 * Copies "label: value" exactly as given. Unlike CouponDetailCopyAction, nothing is stripped.
 */
internal class CouponValueCopyAction(private val clipboard: j1_2, private val label: String, private val value: String) : () -> Unit {
    override fun invoke(): Unit = clipboard.c(d_2("$label: $value"))
}
