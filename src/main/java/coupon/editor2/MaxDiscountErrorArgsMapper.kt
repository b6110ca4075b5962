package coupon.editor2

import com.linecorp.oaplus.core.model.data.error.ErrorCode
import coupon.editor.GalvoLixState
import error.Error
import kotlin.math.ceil

/**
 * Supplies the message arguments for the minimum-spending mismatch error:
 * the discount that the entered percentage gives on the minimum spending, rounded up.
 */
internal class MaxDiscountErrorArgsMapper(
    private val editor: GalvoLixState,
) : (Error) -> Array<Any>? {
    override fun invoke(error: Error): Array<Any>? = when (error) {
        ErrorCode.CouponMaxDiscountMinimumSpendingMismatch -> run {
            // If either text is empty or not a number, the mapper yields null.
            val minimum =
                editor.minimum.text.toFloatOrNull() ?: return@run null
            val value =
                editor.discountPercent.text.toFloatOrNull() ?: return@run null
            // Example: 12.5% of a 999 minimum is 124.875, shown as 125; 15% of 1000 stays 150.
            val max = ceil(value / 100F * minimum).toInt()
            arrayOf<Any>(max)
        }

        else -> null
    }
}
