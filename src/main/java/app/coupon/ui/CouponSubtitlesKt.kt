/*
 * Renders two subtitle rows for a CouponProduct, each managing its own Compose restart group by
 * hand. Both functions fold the changed and defaults bit flags into a dirty value. They skip the
 * whole body when nothing changed and the composer allows skipping. Otherwise they emit one layout
 * node whose children are text calls, then register a restart lambda that recomposes the same
 * function with the resolved modifier. PriceSubtitle animates a price color, keeps its text
 * content in a remembered slot and places it in one of two layouts picked by isRowLayout.
 * VariantStockSubtitle formats the stock and total counts into two texts.
 */
package app.coupon.ui

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.e_2
import app.campaigns.StringRes
import app.common2.FormatKt2
import app.ui.AppColors
import h3.k_2
import h3.t_2
import k3.h_2
import p2.g_2
import product.variant.CouponProduct
import s0.f0_2
import s0.z3_2
import s2.i_2
import t.u_2
import x1.y1_2

/**
 * 가격 subtitle.
 * 원래 가격이 있으면 먼저 표시하고, 가격은 애니메이션되는 색상과 다른 텍스트 장식으로 표시한다.
 * isRowLayout 이면 가로로, 아니면 세로로 배치한다.
 */
fun PriceSubtitle(
    product: CouponProduct,
    modifier: e_2?,
    composer: l_2,
    changed: Int,
    defaults: Int,
) {
    // dirty starts from the caller's changed bits: bits 0x0e describe product and bits 0x70
    // describe modifier, and each slot is filled here only when the caller left it zero.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-2038726661)
    // A set sign bit in defaults forces the product slot to 6; since 6 and 0x5b is 0x02, the slot
    // then reads as unchanged for the skip test.
    if ((Int.MIN_VALUE and defaults) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // changed(product) gives 4 when the composer reports a difference and 2 otherwise; an
        // unchanged product with a defaulted modifier yields dirty 0x32, and 0x32 and 0x5b is
        // 0x12, so the body may skip, while a changed product yields 0x34, masked to 0x10, which
        // forces it to run.
        dirty = (if (restartComposer.changed(product)) 4 else 2) or changed
    }
    // Bit 0 of defaults means the caller omitted modifier; the default e_2.u_3 is only substituted
    // on the branch that runs the body.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // As with product, modifier gets 32 when changed and 16 when not, and 16 supplies the 0x10
        // part of the expected 18.
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    // Skipping needs dirty masked by 0x5b to equal 18 (0x12), meaning both parameter slots report
    // 0x2 and 0x10, and restartComposer.skipping must be true.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // currentModifier must be non-null before the layout node is built, because both
            // branches apply !! to it; a null modifier with bit 0 of defaults clear throws there.
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(
                -2038726661,
                dirty,
                -1,
                "com.linecorp.renvizo.feature.coupon.data.PriceSubtitle (ApplicableItem.kt:53)"
            )
        }
        // price is always shown; original is shown before it only when non-null, and whether it
        // exists also picks the color target and the k_2.b argument below.
        val price = product.price
        val original = product.originalPrice
        restartComposer.startReplaceGroup(1754410822)
        // Target color is paletteColor3 when an original price exists, otherwise the value read
        // through LocalContentColor. The result is animated by u_2.a under the label "color".
        val targetColor = if (original != null) AppColors.paletteColor3 else restartComposer.consume(LocalContentColor).u()
        restartComposer.endReplaceGroup()
        // priceColor is read through .value inside the content lambda, so the animation's current
        // value is taken each time that lambda composes.
        val priceColor = u_2.a(targetColor, null, "color", null, restartComposer, 384, 10)
        restartComposer.startReplaceGroup(1754410919)
        // The content lambda is built only while the remembered slot holds Composer.Empty, then
        // stored with updateRememberedValue; later passes reuse the stored object without
        // rebuilding it.
        var content = restartComposer.rememberedValue()
        if (content == Composer.Empty) {
            val priceContent: (l_2, Int) -> Unit = { contentComposer, contentChanged ->
                if ((contentChanged and 0xb) == 0x2 && contentComposer.skipping) {
                    contentComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(
                            256740220,
                            contentChanged,
                            -1,
                            "com.linecorp.renvizo.feature.coupon.data.PriceSubtitle.<anonymous>.<anonymous> (ApplicableItem.kt:65)"
                        )
                    }
                    contentComposer.startReplaceGroup(-470510414)
                    // The original price sits in its own replace group because it is present for
                    // some products and absent for others, which changes how many calls this group
                    // makes.
                    original?.let {
                        z3_2.b(
                            it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, contentComposer, 0, 0, 131070
                        )
                    }
                    contentComposer.endReplaceGroup()
                    // The price text receives a y1_2.k value built from the animated color and a
                    // float read through f0_2.a(), plus k_2.b.b() when an original price exists
                    // and k_2.b.c() when it does not.
                    z3_2.b(
                        price,
                        null,
                        y1_2.k(
                            priceColor.value.u(),
                            (contentComposer.consume(f0_2.a()) as Number).toFloat(),
                            0f, 0f, 0f, 14, null
                        ),
                        0L, null, null, null, 0L,
                        if (original != null) k_2.b.b() else k_2.b.c(),
                        null, 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 130810
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }
            content = j1_2.a(l1.c_2.c(256740220, true, priceContent) as Function2<l_2, Int, Unit>)
            restartComposer.updateRememberedValue(content)
        }
        val movableContent = content as Function2<l_2, Int, Unit>
        restartComposer.endReplaceGroup()
        // Both branches build the node the same way and differ only in arrangement, alignment and
        // measure-policy factory; their distinct replace-group keys keep a layout switch from
        // reusing the other branch's slots.
        if (product.isRowLayout) {
            restartComposer.startReplaceGroup(1754411426)
            val arrangement = androidx.compose.foundation.layout.d_2.a.o(h_2.g(4f))
            val alignment = Alignment.Top
            // For dirty 0x32 this is (((0x32 shr 3) and 0xe) or 0x30) shr 3 = 0x36 shr 3 = 6, so
            // g0_2.b receives flags 6.
            val layoutChanged = ((dirty shr 3) and 0xe or 0x30) shr 3
            val measurePolicy = androidx.compose.foundation.layout.g0_2.b(
                arrangement, alignment, restartComposer, (layoutChanged and 0x70) or (layoutChanged and 0xe)
            )
            val keyHash = j_2.a(restartComposer, 0)
            val localMap = restartComposer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(restartComposer, currentModifier!!)
            val nodeCompanion = g_2.m0
            val constructor = nodeCompanion.a()
            // j_2.c() is called whenever restartComposer.applier is not an f_2.
            if (restartComposer.applier !is f_2) {
                j_2.c()
            }
            // Each startReusableNode is paired with the endNode below; in between the node is
            // created on first insertion or reused, then the updater writes run and the children
            // are composed.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            val updater = c4_2.a(restartComposer)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            // The key hash is written only when updater.g() is true or updater.C() differs from
            // keyHash, so an unchanged hash skips the s and D calls.
            if (updater.g() || updater.C() != keyHash) {
                updater.s(keyHash)
                updater.D(keyHash, setKeyHash)
            }
            c4_2.c(updater, materialized, nodeCompanion.f())
            // Passing 6 makes the content's masked bits 0x2, so its text calls can skip when the
            // composer allows.
            movableContent.invoke(restartComposer, 6)
            restartComposer.endNode()
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(1754411592)
            val arrangement = androidx.compose.foundation.layout.d_2.a.h()
            val alignment = Alignment.Start
            // Without the or 0x30, dirty 0x32 gives 6 shr 3 = 0, so k_2.a receives flags 0.
            val layoutChanged = ((dirty shr 3) and 0xe) shr 3
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(
                arrangement, alignment, restartComposer, (layoutChanged and 0x70) or (layoutChanged and 0xe)
            )
            val keyHash = j_2.a(restartComposer, 0)
            val localMap = restartComposer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(restartComposer, currentModifier!!)
            val nodeCompanion = g_2.m0
            val constructor = nodeCompanion.a()
            if (restartComposer.applier !is f_2) {
                j_2.c()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            val updater = c4_2.a(restartComposer)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            if (updater.g() || updater.C() != keyHash) {
                updater.s(keyHash)
                updater.D(keyHash, setKeyHash)
            }
            c4_2.c(updater, materialized, nodeCompanion.f())
            movableContent.invoke(restartComposer, 6)
            restartComposer.endNode()
            restartComposer.endReplaceGroup()
        }
        if (o_2.J()) {
            o_2.R()
        }
    }
    // When endRestartGroup returns a scope, its lambda reinvokes PriceSubtitle with changed or 1
    // passed through i2_2.a and the same defaults, so a defaulted modifier is resolved again on
    // that pass.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // finalModifier copies currentModifier into a val so the restart lambda captures the value
        // this pass ended with.
        val finalModifier = currentModifier
        scope.a { nextComposer, _ ->
            PriceSubtitle(product, finalModifier, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * 재고 수량(0 이하이면 "-")과 전체 수량을 한 줄씩 가로로 표시하는 subtitle.
 */
fun VariantStockSubtitle(
    product: CouponProduct,
    modifier: e_2?,
    composer: l_2,
    changed: Int,
    defaults: Int,
) {
    // Flag handling mirrors PriceSubtitle: product in bits 0x0e, modifier in bits 0x70, the sign
    // bit of defaults forcing 6, and skipping only when dirty and 0x5b is 18 and the composer
    // allows it.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(1010384207)
    if ((Int.MIN_VALUE and defaults) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(product)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(
                1010384207,
                dirty,
                -1,
                "com.linecorp.renvizo.feature.coupon.data.VariantStockSubtitle (ApplicableItem.kt:24)"
            )
        }
        // This uses the same factory and flag arithmetic as the isRowLayout branch of
        // PriceSubtitle, with h_2.g(16f) in place of h_2.g(4f); dirty 0x32 again yields flags 6.
        val arrangement = androidx.compose.foundation.layout.d_2.a.o(h_2.g(16f))
        val alignment = Alignment.Top
        val layoutChanged = ((dirty shr 3) and 0xe or 0x30) shr 3
        val measurePolicy = androidx.compose.foundation.layout.g0_2.b(
            arrangement, alignment, restartComposer, (layoutChanged and 0x70) or (layoutChanged and 0xe)
        )
        val keyHash = j_2.a(restartComposer, 0)
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.c_2.c(restartComposer, currentModifier!!)
        val nodeCompanion = g_2.m0
        val constructor = nodeCompanion.a()
        if (restartComposer.applier !is f_2) {
            j_2.c()
        }
        // The node follows the same start, create-or-use, update order; the two text calls below
        // become its children because they run before endNode.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val updater = c4_2.a(restartComposer)
        c4_2.c(updater, measurePolicy, nodeCompanion.e())
        c4_2.c(updater, localMap, nodeCompanion.g())
        val setKeyHash = nodeCompanion.b()
        if (updater.g() || updater.C() != keyHash) {
            updater.s(keyHash)
            updater.D(keyHash, setKeyHash)
        }
        c4_2.c(updater, materialized, nodeCompanion.f())
        val quantity: Int = product.stockQuantity
        // Zero and negative stock become null so the text shows "-": stockQuantity 0 gives "-",
        // while 5 goes through integerFormat.format(5).
        val positiveQuantity2 = if (quantity <= 0) null else quantity
        val quantityText = positiveQuantity2?.let { quantity2 ->
            FormatKt2.integerFormat.format(quantity2)
        } ?: "-"
        // The formatted quantity is the only format argument handed to i_2.d with
        // stockQuantityFormat.
        val stockFormat = i_2.d(StringRes.stockQuantityFormat, arrayOf<Any>(quantityText), restartComposer, 64)
        val overflow = t_2.a.b()
        z3_2.b(
            stockFormat, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null,
            null, restartComposer, 0, 3120, 120830
        )
        // totalQuantity has no zero check, so a total of 0 or below is formatted as a number
        // rather than "-".
        val totalFormat = i_2.d(
            StringRes.totalQuantityFormat,
            arrayOf<Any>(FormatKt2.integerFormat.format(product.totalQuantity)),
            restartComposer,
            64
        )
        // Both texts pass t_2.a.b() and the same trailing numeric arguments, so they are
        // configured alike.
        z3_2.b(
            totalFormat, null, 0L, 0L, null, null, null, 0L, null, null, 0L, t_2.a.b(), false, 1, 0, null,
            null, restartComposer, 0, 3120, 120830
        )
        restartComposer.endNode()
        if (o_2.J()) {
            o_2.R()
        }
    }
    // The restart lambda reinvokes VariantStockSubtitle with the resolved modifier and changed or
    // 1 passed through i2_2.a.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { nextComposer, _ ->
            VariantStockSubtitle(product, finalModifier, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}
