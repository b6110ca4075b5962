/*
 * On invoke, writes "label: value" as an AnnotatedString through clipboard.c. For example, label
 * "Items" and value "3" give "Items: 3".
 */
package app.coupon.detail

import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.text.AnnotatedString

internal class CouponValueCopyAction(private val clipboard: j1_2, private val label: String, private val value: String) : () -> Unit {
    override fun invoke(): Unit = clipboard.c(AnnotatedString("$label: $value"))
}
