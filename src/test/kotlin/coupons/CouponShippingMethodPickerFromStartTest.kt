package coupons

import backend.Backend
import backend.StartRoutes
import chat.tap
import host.settle
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A shipping coupon from the launcher: the create landing's shipping discount opens its editor, whose items' placeholder
 * opens the shipping-method picker; the shop's method picked there is saved with the coupon.
 */
@RunWith(RobolectricTestRunner::class)
class CouponShippingMethodPickerFromStartTest {
    @Test
    fun theShippingMethodPickerAddsThePickedMethodToTheCreatedCoupon() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = buildJsonArray {
            add(buildJsonObject { put("id", "7"); put("name", "Kerry Express"); put("shipment_company_id", 2) })
        }
        start.openNewCouponEditor(coupons, "Shipping discount")
        start.type(coupons, "Code", "shipfree")
        start.type(coupons, "Quota", "100")
        // Off, the coupon applies to the items picked below.
        check(start.run.click(start.tagged(coupons, "ApplicableToAll")!!))
        settle { "Applies to all items" in start.texts(coupons) }
        start.run.tap("Applies to all items")
        settle { "Choose shipping methods" in start.texts(coupons) }
        start.run.tap("Choose shipping methods")
        settle { "Kerry Express" in start.texts(coupons) }
        start.run.tap("Kerry Express")
        // The confirm button shows the number picked.
        start.run.tap("1")
        settle { "Kerry Express" in start.texts(coupons) && "1" !in start.texts(coupons) }
        start.run.tap("Save")
        settle { start.tagged(coupons, "Quota") != null }
        start.run.tap("Create coupon")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon created" }
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "SHIPFREE" in it }
        assertTrue(saved, "\"shippingOptionIds\":[7]" in saved)
    }
}
