/*
 * Emits one layout node holding a title and a "see more" button chosen by coupon type, with
 * spacing built from h_2.g(8f) and start alignment. A product coupon uses the product title and
 * button strings, and a shipping coupon uses the shipping ones. Any other coupon, or null, leaves
 * the node empty. The button calls the stored onClick, and SeeMoreButtonLabel builds its label
 * from the chosen string resource.
 */
package app.coupon.detail

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Alignment
import app.ui.component.ButtonStyle
import app.ui.component.TextButton
import app.campaigns.StringRes
import app.ui.AppColors
import androidx.compose.ui.text.font.FontWeight
import com.linecorp.renvizo.core.model.coupon.Coupon
import k3.h_2
import androidx.compose.ui.unit.sp
import s0.z3_2
import t.e_2

internal class ApplicableItemsMoreButton(private val coupon: Coupon?, private val onClick: () -> Unit) : Function3<e_2, l_2, Int, Unit> {
    override fun invoke(scope: e_2, composer: l_2, changed: Int) {
        if (o_2.J()) {
            o_2.S(-1457133879, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous> (CouponDetailScreen.kt:1076)")
        }
        val verticalArrangement = androidx.compose.foundation.layout.d_2.a.o(h_2.g(8f))
        val modifier = androidx.compose.ui.e_2.u_3
        val measurePolicy = k_2.a(verticalArrangement, Alignment.Start, composer, 6)
        // Column layout node, emitted inline
        val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
        val node = p2.g_2.m0
        val factory = node.a()
        // When the composer's applier is not an androidx.compose.runtime.f_2 instance, j_2.c()
        // runs before the node is started.
        if (composer.applier !is androidx.compose.runtime.f_2) {
            androidx.compose.runtime.j_2.c()
        }
        composer.startReusableNode()
        // A new node is built from factory only while inserting; otherwise the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The updater writes the measure policy, the local map, the composite key hash and then
        // the materialized modifier into the node.
        val updater = c4_2.a(composer)
        c4_2.c(updater, measurePolicy, node.e())
        c4_2.c(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        // The hash is written only when updater.g() is true or the stored value differs from
        // compositeKeyHash, so an unchanged hash is not set again.
        if (updater.g() || updater.C() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.D(compositeKeyHash, setCompositeKeyHash)
        }
        c4_2.c(updater, materializedModifier, node.f())
        // The group opened here is closed by composer.endReplaceGroup() after the coupon-type branch. Keep both
        // ends when editing between them.
        composer.startReplaceGroup(-456128246)
        val isProductCoupon = coupon is Coupon.ProductCoupon
        // titleRes is null for any coupon that is neither product nor shipping, including a null
        // coupon.
        val titleRes: Int? = if (isProductCoupon) {
            StringRes.product_coupon_title
        } else if (coupon is Coupon.ShippingCoupon) {
            StringRes.shipping_coupon_title
        } else {
            null
        }
        if (titleRes != null) {
            // buttonRes repeats the same type tests, so it is non-null exactly when titleRes is;
            // both chains must change together.
            val buttonRes: Int? = if (isProductCoupon) {
                StringRes.product_coupon_button
            } else if (coupon is Coupon.ShippingCoupon) {
                StringRes.shipping_coupon_button
            } else {
                null
            }
            if (buttonRes != null) {
                val title = s2.i_2.c(titleRes, composer, 0)
                val color = AppColors.getPaletteColor33()
                val fontSize = 14.sp
                val lineHeight = 22.sp
                // The title uses the color from AppColors.getPaletteColor33(), 14.sp size, 22.sp
                // line height and FontWeight.Medium.
                z3_2.b(
                    title, null, color, fontSize, null, FontWeight.Medium, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null,
                    composer, 199680, 6, 130002,
                )
                // The label lambda key -989511225 matches the one SeeMoreButtonLabel passes to
                // o_2.S.
                composer.call { TextButton(
                    onClick, null, false, null, null, ButtonStyle.Inline2, null, null,
                    l1.c_2.e(-989511225, true, SeeMoreButtonLabel(buttonRes), composer, 54),
                    composer, 100859904, 222,
                ) }
            }
        }
        composer.endReplaceGroup()
        // endNode closes the node opened by startReusableNode and must come after endReplaceGroup.
        composer.endNode()
        if (o_2.J()) {
            o_2.R()
        }
    }
}
