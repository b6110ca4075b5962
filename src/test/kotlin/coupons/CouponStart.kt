package coupons

import android.app.Activity
import backend.Backend
import chat.tap
import java.net.URL
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.coupon2.CreateSellerCouponUseCase
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.webview.WebViewBridge
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.feature.coupon.presentation.CouponActivity
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import chat.window
import host.homeWith
import host.settle
import java.time.Duration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import start.StartRun

/** The coupon screens from the launcher, as a seller opens them: signed in to the shop, the home page's coupon route. */
class CouponStart(val run: StartRun = StartRun()) {
    private fun form(code: String, start: ZonedDateTime, products: List<Long>? = null) = CouponUpdateForm(
        null, code, 50, true, Coupon.LayerType.SellerProduct, Coupon.Discount.Type.Fixed, 10.0, null, 1, null,
        start, start.plusDays(7), null, if (products == null) ApplicableOption.Type.All else ApplicableOption.Type.Specific,
        products?.toImmutableList(), null,
    )

    /**
     * The coupon screens opened from the shop's home (the coupon toggle on), once the shop has a scheduled and an active
     * coupon: the listing counts both and shows its first row (the host's screen holds one row under the bars). The
     * scheduled one applies to [springProducts] when given, else to every product.
     */
    fun openCoupons(springProducts: List<Long>? = null): Activity {
        val (main, home) = run.homeWith("order-management.coupon.android")
        // The shop's coupons, made through the app's own use case for the signed-in shop.
        val create = get<CreateSellerCouponUseCase>(CreateSellerCouponUseCase::class.java)
        val now = ZonedDateTime.now()
        runBlocking {
            create(null, form("SPRING10", now.plusDays(1), springProducts))
            create(null, form("WINTER5", now.minusHours(1)))
        }
        val coupons = listing(main, home)
        settleListing(coupons) { "2 coupons" in texts(coupons) && codes(coupons).isNotEmpty() }
        return coupons
    }

    /** The page's bridge call for the coupon route opens the coupon screens' activity. */
    fun listing(main: Activity, home: MyShopFragment): Activity {
        val page = home.requireView().findViewById<WebView>(R.id.webview)
        assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("coupon-list"))
        return Robolectric.buildActivity(CouponActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    fun texts(activity: Activity) = run.visibleTexts(activity.window.decorView)

    /** The listing's create button, then [type] on the create landing: the editor of a new coupon of that type. */
    fun openNewCouponEditor(coupons: Activity, type: String) {
        val create = run.semanticsNodes(coupons.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Create coupon") == true }
        check(run.click(create))
        run.tap(type)
        settle { tagged(coupons, "Code") != null }
    }

    /**
     * SPRING10's applicable items in its editor (the listing sorted by code), once the backend has listed the shop's
     * products. The editor's items row reads [items]: with no products it reads as a coupon for all items.
     */
    fun openSpringItems(coupons: Activity, items: String = "Specific products") {
        val channel = Backend.store.keys.single { it.startsWith("coupons/") }.removePrefix("coupons/")
        URL("http://127.0.0.1:${Backend.PORT}/channels/$channel/e-commerce/api/v2/product").readText()
        run.tap("Start date (newest)")
        run.tap("Coupon code (A-Z)")
        settleListing(coupons) { codes(coupons).firstOrNull() == "SPRING10" }
        openOptions(coupons, "SPRING10", "Edit")
        run.tap("Edit")
        run.tap(items)
    }

    /** Saves the items, then the editor: the toast, and SPRING10 as the backend keeps it. */
    fun saveSpring(coupons: Activity): String {
        run.tap("Save")
        settle { tagged(coupons, "Quota") != null }
        run.tap("Save")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon saved" }
        return Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "SPRING10" in it }
    }

    /**
     * Settles the listing until [until] holds. A reload's first page may stay as it was, as on a loaded machine the
     * database's watch of the new page source can start after the reload's write; the seller then pulls the list down
     * to refresh it, as on a device.
     */
    fun settleListing(coupons: Activity, until: () -> Boolean) {
        settle(until)
        if (until()) return
        pullDown(coupons.window.decorView)
        settle(until)
    }

    /** A finger's drag from the listing's coupon count down the screen, and its release. */
    private fun pullDown(view: View) {
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val count = Regex("\\d+ coupons?")
        val root = composeRoots(view).first { r -> run.semanticsNodes(r).any { count.matches(text(it)) } }
        val at = run.semanticsNodes(root).first { count.matches(text(it)) }.positionInWindow
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(time, time + step * 16L, action, at.x + 1, at.y + 1 + step * 30f, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 20)
    }

    private fun composeRoots(view: View): List<View> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The codes of the coupons that the listing shows, top down. */
    fun codes(activity: Activity) = texts(activity).filter { it == "SPRING10" || it == "WINTER5" }

    /** Clicks the options button of [code]'s row (the row's one clickable without text), until the sheet shows [action]. */
    fun openOptions(coupons: Activity, code: String, action: String) {
        settle { codes(coupons).contains(code) && run.window(action) == null }
        clickRowButton(coupons, code)
        settle { run.window(action) != null }
    }

    /** Clicks the one clickable without text in the row that shows [text] (an icon button). */
    fun clickRowButton(activity: Activity, text: String) {
        val nodes = run.semanticsNodes(activity.window.decorView)
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        var row = nodes.first { text in texts(it) && it.children.isEmpty() }.parent
        while (row != null && all(row).none { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }) row = row.parent
        all(row!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun tagged(activity: Activity, tag: String): SemanticsNode? =
        run.semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [text] into the field tagged [tag], as the keyboard would. */
    fun type(activity: Activity, tag: String, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        all(tagged(activity, tag)!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}
