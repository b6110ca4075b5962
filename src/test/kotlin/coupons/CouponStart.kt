package coupons

import android.app.Activity
import android.webkit.WebView
import app.coupon2.CreateSellerCouponUseCase
import app.webview.WebViewBridge
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.feature.coupon.presentation.CouponActivity
import host.homeWith
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import start.StartRun

/** The coupon screens from the launcher, as a seller opens them: signed in to the shop, the home page's coupon route. */
class CouponStart(val run: StartRun = StartRun()) {
    private fun form(code: String, start: ZonedDateTime) = CouponUpdateForm(
        null, code, 50, true, Coupon.LayerType.SellerProduct, Coupon.Discount.Type.Fixed, 10.0, null, 1, null,
        start, start.plusDays(7), null, ApplicableOption.Type.All, null, null,
    )

    /**
     * The coupon screens opened from the shop's home (the coupon toggle on), once the shop has a scheduled and an active
     * coupon: the listing counts both and shows its first row (the host's screen holds one row under the bars).
     */
    fun openCoupons(): Activity {
        val (main, home) = run.homeWith("order-management.coupon.android")
        // The shop's coupons, made through the app's own use case for the signed-in shop.
        val create = get<CreateSellerCouponUseCase>(CreateSellerCouponUseCase::class.java)
        val now = ZonedDateTime.now()
        runBlocking {
            create(null, form("SPRING10", now.plusDays(1)))
            create(null, form("WINTER5", now.minusHours(1)))
        }
        // The page's bridge call for the coupon route opens the coupon screens' activity.
        val page = home.requireView().findViewById<WebView>(R.id.webview)
        assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("coupon-list"))
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle { "2 coupons" in texts(coupons) && codes(coupons).isNotEmpty() }
        return coupons
    }

    fun texts(activity: Activity) = run.visibleTexts(activity.window.decorView)

    /** The codes of the coupons that the listing shows, top down. */
    fun codes(activity: Activity) = texts(activity).filter { it == "SPRING10" || it == "WINTER5" }
}
