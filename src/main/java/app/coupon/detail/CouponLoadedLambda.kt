/*
 * Turns a coupon action into a no-argument click callback that copies the coupon's URL to the
 * clipboard. It reads a coupon result that was captured when the callback was built. When that
 * result holds a URL, the callback logs the action under "coupon_detail", shows a confirmation
 * toast and writes the URL as plain text.
 */
package app.coupon.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.campaigns.StringRes
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import kotlin.jvm.internal.Lambda
import toast.ToastHelper

/**
 * Copies the loaded coupon's URL to the clipboard and confirms it with a toast.
 */
internal class CouponLoadedLambda(
    private val couponResult: Result<Coupon>,
    private val tracker: AnalyticsTracker?,
    private val action: CouponAction,
    private val context: Context,
    private val clipboard: ClipboardManager,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // If the result has no data or the coupon has no URL, this returns before any tracking,
        // toast or clipboard write, so the callback does nothing.
        val couponUrl = couponResult.dataOrNull()?.couponUrl ?: return
        val trackingValue = couponActionTrackingValue(action)
        tracker?.track(AnalyticsEvent.create("coupon_detail", trackingValue))
        // The toast appears before the clipboard is written.
        ToastHelper.makeText(context, context.getString(StringRes.couponUrlCopied), 0).show()
        clipboard.setText(AnnotatedString(couponUrl))
    }
}
