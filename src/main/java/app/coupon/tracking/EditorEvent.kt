package app.coupon.tracking

import app.coupon3.couponRoutePrefix
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState

/** The coupon editor's tracking names. */
object EditorEvent {
    /** The editor's screen name for its mode and discount target, e.g. "create_product_coupon". */
    fun screenIdByAction(mode: GalvoLixState.EditingMode, discountTarget: Coupon.DiscountTarget): String =
        couponRoutePrefix(mode, discountTarget)
}
