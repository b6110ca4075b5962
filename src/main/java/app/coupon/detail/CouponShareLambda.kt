/*
 * Turns a coupon action into a no-argument click callback that copies a shareable coupon link to
 * the clipboard. It holds Compose State objects for the shop info and the coupon, and reads them
 * only when clicked. If both have data, it logs the action, shows a toast, builds the link and
 * copies it.
 */
package app.coupon.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.campaigns.StringRes
import app.coupon.ui.getCouponUri
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import kotlin.jvm.internal.Lambda
import shopinfo.ShopInfo
import toast.ToastHelper

/**
 * Copies the coupon link built from the shop info and the coupon to the clipboard,
 * once both have loaded.
 */
internal class CouponShareLambda(
    private val tracker: AnalyticsTracker?,
    private val action: CouponAction,
    private val context: Context,
    private val clipboard: ClipboardManager,
    private val shopInfoResult: State<Result<ShopInfo>>,
    private val couponResult: State<Result<Coupon>>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Reading State.value here picks up the latest results. If either the shop info or the
        // coupon lacks data, the callback returns without tracking or copying.
        val shopInfo = shopInfoResult.value.dataOrNull() ?: return
        val coupon = couponResult.value.dataOrNull() ?: return
        val trackingValue = couponActionTrackingValue(action)
        tracker?.track(AnalyticsEvent.create("coupon_detail", trackingValue))
        ToastHelper.makeText(context, context.getString(StringRes.couponShareTextCopied), 0).show()
        // The link is built from the shop info, context and coupon after the toast is shown. It is
        // turned into a string before it is copied.
        val couponUri = getCouponUri(shopInfo, context, coupon).toString()
        clipboard.setText(AnnotatedString(couponUri))
    }
}
