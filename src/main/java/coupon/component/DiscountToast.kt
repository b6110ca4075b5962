/*
 * Shows a long toast with the canceled-discount message for the given discount target, resolved
 * through the receiving Context.
 */
package coupon.component

import android.content.Context
import android.widget.Toast
import com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget
import app.campaigns.StringRes
import toast.ToastHelper

/**
 * Shows a toast based on the discount target.
 */
fun Context.showDiscountToast(discountTarget: DiscountTarget) =
    ToastHelper.makeText(
        this, when (discountTarget) {
            // This when is an expression, so each DiscountTarget value needs its own branch.
            DiscountTarget.Product -> getString(StringRes.coupon_discount_product_canceled_toast)
            DiscountTarget.Shipping -> getString(StringRes.coupon_discount_shipping_canceled_toast)
        }, Toast.LENGTH_LONG
    ).show()
