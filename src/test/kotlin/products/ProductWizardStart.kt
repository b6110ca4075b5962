package products

import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.StartRoutes
import host.settle
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import settings.OnScreen
import start.StartRun

/** From the launcher, the listing's [product] picked (a long press) and the selection's sheet opened, where [item] opens its wizard. */
fun StartRun.wizardFromSelection(product: String, item: String): FragmentActivity = openListing().also { main ->
    longPress(main, product)
    settle { "1 of 25 products" in visibleTexts(main.window.decorView) }
    click(main.window.decorView, "Share")
    settle { OnScreen.windows().any { item in visibleTexts(it) } }
    OnScreen.press(OnScreen.windows().last { item in visibleTexts(it) }, item)
}

/** The test shop as the other tests find it: its products as first seeded, its trusted badge off, MyPayment not registered, shipping methods none. */
fun shopAsSeeded() = synchronized(Backend.store) {
    Backend.store.remove("products/${StartRoutes.TEST_CHANNEL}")
    listOf("sellerBadges", "myPaymentStatus", "shippingMethods").forEach { Backend.store[it]?.remove(StartRoutes.TEST_CHANNEL) }
}

/** A field of the test shop's product [id] as the backend stand-in keeps it. */
fun storedField(id: String, field: String): JsonElement? = synchronized(Backend.store) {
    (Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!![id] as JsonObject)[field]
}
