/*
 * Extends the shared JavaScript bridge with one page-callable method. That method parses a
 * coupon-limitation JSON payload and hands the result to a callback, while every other callback
 * goes to the parent constructor. The secondary constructor uses the fragment as the
 * activity-result caller and drops null preferences before saving. Any failure is logged and
 * swallowed, so the page gets no error back.
 */
package app.webview

import android.content.Context
import android.webkit.JavascriptInterface
import app.log.crashlytics.CrashlyticsLogger
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import e.ActivityResultCaller

/**
 * Adds the coupon-limitation method to RenviZoJSInterface. All other callbacks are passed straight
 * through to it.
 */
open class WebViewBridge(
    context: Context,
    activityResultCaller: ActivityResultCaller,
    onOpenChat: (String) -> Unit,
    onFinish: () -> Unit,
    onRefreshToken: () -> Unit,
    private val onOpenCouponLimitation: ((CouponLimitationPreference?) -> Unit)?,
    onOpenAccountListing: () -> Unit,
    onOpenWelneLinModal: (
        featureIds: List<String>,
        displayContext: DiscoverableFeature.DisplayContext,
    ) -> Unit,
    navigateToDestination: (String) -> Boolean,
) : RenviZoJSInterface(
    context = context,
    activityResultCaller = activityResultCaller,
    onOpenChat = onOpenChat,
    onFinish = onFinish,
    onRefreshToken = onRefreshToken,
    onOpenAccountListing = onOpenAccountListing,
    onOpenWelneLinModal = onOpenWelneLinModal,
    navigateToDestination = navigateToDestination,
) {

    /** The bridge of a fragment's page, under the names the home screen gives its callbacks. */
    constructor(
        context: Context,
        fragment: androidx.fragment.app.Fragment,
        openChat: (String) -> Unit,
        openMainPage: () -> Unit,
        refreshSessionToken: () -> Unit,
        saveCouponLimitationPreference: (CouponLimitationPreference) -> Unit,
        openAccountList: () -> Unit,
        registerWelneLinAppNotice: (List<String>, DiscoverableFeature.DisplayContext) -> Unit,
        openRoute: (String) -> Boolean,
    ) : this(
        context = context,
        activityResultCaller = fragment,
        onOpenChat = openChat,
        onFinish = openMainPage,
        onRefreshToken = refreshSessionToken,
        onOpenCouponLimitation = { preference -> preference?.let(saveCouponLimitationPreference) },
        onOpenAccountListing = openAccountList,
        onOpenWelneLinModal = registerWelneLinAppNotice,
        navigateToDestination = openRoute,
    )

    /**
     * Bridge method for opening Coupon Limitation page
     *
     * @param rawCouponLimitationJson JSON string containing CouponLimitation data
     */
    @JavascriptInterface
    fun openCouponLimitation(rawCouponLimitationJson: String) {
        try {
            // A new adapter is built on every call.
            val appEventAdapter = moshi.adapter(CouponLimitationPreference::class.java).serializeNulls()
            // A JSON null literal parses to null. That null still reaches the callback, and the
            // secondary constructor's lambda then ignores it.
            val couponLimitation = appEventAdapter.fromJson(rawCouponLimitationJson)
            // With a null callback, the payload is parsed and then nothing happens. The callback
            // runs on the thread the WebView uses for JavaScript interface calls, which is not
            // necessarily the main thread.
            onOpenCouponLimitation?.let { it(couponLimitation) }
        } catch (e: Exception) {
            // Any Exception lands here, whether from malformed JSON or thrown by the callback
            // itself. It is logged and not rethrown to the JavaScript side.
            CrashlyticsLogger.log("CouponLimitation WebView Integration", "Failed to parse CouponLimitation from WebView", e)
        }
    }
}
