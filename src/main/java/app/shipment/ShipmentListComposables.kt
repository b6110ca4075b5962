/*
 * Stores a set of composable lambdas as properties of a singleton object, so each lambda value is
 * built once and shared by every caller. They render parts of the shipment list: three toolbar
 * icons, a scrolling column of five placeholder items, a centered progress indicator, a formatted
 * count, several text labels, an icon-plus-label retry row and a fixed-height spacer. Most lambdas
 * merge their change flags, skip their body when the composer is skipping and the flags allow it,
 * wrap the body in trace start and end calls while tracing is active, and emit content through the
 * composer they receive. Labels come from ShipmentStrings, icons from ShipmentIcons and colors
 * from AppColors; the lambdas share no mutable state. The column and the box build their own
 * layout node by hand, so their start, update, child and endNode calls must stay in that order.
 */
package app.shipment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.common2.integerFormat
import app.ui.AppColors
import app.ui.bodyFontFamily
import app.ui.headingFontFamily
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.PaddingModifiers
import app.ui.component.ToolbarTextStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import k3.h_2
import androidx.compose.ui.unit.sp
import s0.o1_2
import s0.z3_2
import s2.e_2
import s2.i_2
import w2.t0_2

/**
 * Contains all the local lambdas (composables) used in ShipmentListScreen.kt.
 */
object ShipmentListComposables {

    // region Toolbar Icons

    val topBarNavIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        -1977233891,
        false
    ) { modifier: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var dirty = changed
        // When the caller leaves the 0x70 bits of changed clear, the lambda checks
        // contentDescription with the composer itself instead of relying on the caller's flags.
        if ((changed and 0x70) == 0) {
            // Records 32 if contentDescription differs from the value seen at the last
            // composition, or 16 if it is the same. For example, changed=0 with an unchanged
            // description gives dirty=16.
            dirty = dirty or if (composer.changed(contentDescription)) 32 else 16
        }
        // Skips only when the masked flags equal exactly 144. With dirty=16, 16 and 0x2D1 is 16,
        // so the body runs. With a caller passing changed=128 and an unchanged description, dirty
        // becomes 144, and 144 and 0x2D1 is 144, so the body is skipped if the composer is
        // skipping.
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls are guarded by the same check, so they stay paired for
            // any one pass through the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1977233891,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-1.<anonymous> (ShipmentListScreen.kt:188)"
                )
            }
            // Passes the painter from e_2.c, the content description, a modifier built with size
            // 20 and palette color 3 to o1_2.a. The flags argument keeps only the 0x70 bits of
            // dirty and ORs in 0x188; dirty=144 gives 16 or 0x188, which is 408.
            o1_2.a(
                e_2.c(ShipmentIcons.topBarNav, composer, 0),
                contentDescription,
                j0_2.t(Modifier, h_2.g(20f)),
                AppColors.getPaletteColor3(),
                composer,
                dirty and 0x70 or 0x188,
                0
            )
            // Closes the trace section opened above. It is reached on the same path, so it never
            // runs without a matching start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (PaddingModifiers, String, Composer, Int) -> Unit

    /**
     * Same body as topBarNavIcon except for its key and ShipmentIcons.secondNav. Keep the three
     * nav icon lambdas in step when changing size, color or flag handling.
     */
    val secondNavIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        1935833478,
        false
    ) { modifier: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(contentDescription)) 32 else 16
        }
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1935833478,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-2.<anonymous> (ShipmentListScreen.kt:207)"
                )
            }
            o1_2.a(
                e_2.c(ShipmentIcons.secondNav, composer, 0),
                contentDescription,
                j0_2.t(Modifier, h_2.g(20f)),
                AppColors.getPaletteColor3(),
                composer,
                dirty and 0x70 or 0x188,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (PaddingModifiers, String, Composer, Int) -> Unit

    /**
     * Third copy of the nav icon lambda, using ShipmentIcons.thirdNav and its own key. The key is
     * passed both to l1.c_2.c and to traceEventStart, so both places must change together.
     */
    val thirdNavIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        1760204532,
        false
    ) { modifier: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(contentDescription)) 32 else 16
        }
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1760204532,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-3.<anonymous> (ShipmentListScreen.kt:221)"
                )
            }
            o1_2.a(
                e_2.c(ShipmentIcons.thirdNav, composer, 0),
                contentDescription,
                j0_2.t(Modifier, h_2.g(20f)),
                AppColors.getPaletteColor3(),
                composer,
                dirty and 0x70 or 0x188,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (PaddingModifiers, String, Composer, Int) -> Unit

    // endregion

    val skeletonColumn: (Composer, Int) -> Unit = l1.c_2.c(
        -1365131884,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            // Reached only when changed and 0xB equals 2 and the composer is skipping. For
            // example, changed=2 or changed=6 skips, while changed=3 runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1365131884,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-4.<anonymous> (ShipmentListScreen.kt:300)"
                )
            }
            // Applies 16 to three edges and 0.0f to the fourth, with 8 and null as the trailing
            // arguments. The result is the base for the scroll modifier below.
            val paddedModifier = d0_2.m(
                Modifier,
                h_2.g(16f),
                h_2.g(16f),
                h_2.g(16f),
                0.0f,
                8,
                null
            )
            // Wraps paddedModifier, so the padding comes before the m_2.f step in the modifier
            // chain. The value from m_2.c is created in composition with 0 as its first argument.
            val scrollModifier = androidx.compose.foundation.m_2.f(
                paddedModifier,
                androidx.compose.foundation.m_2.c(0, composer, 0, 1),
                false,
                null,
                false,
                12,
                null
            )
            // Builds the column policy from a spacing of 8 and Alignment.Start. It takes the
            // composer, so the policy is obtained during composition and passed to the node below.
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(
                androidx.compose.foundation.layout.d_2.a.o(h_2.g(8f)),
                Alignment.Start,
                composer,
                6
            )
            // Emits the column's layout node and applies its policy, locals, key hash and modifier
            val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
            // The locals map and the materialized modifier are read before the node starts,
            // because the updater writes both into the node after it is created or reused.
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, scrollModifier)
            val applier = composer.applier
            // Calls j_2.c when the composer's applier is not an Applier, before any node is
            // started.
            if (applier !is Applier<*>) {
                androidx.compose.runtime.j_2.c()
            }
            // startReusableNode must come before createNode or useNode. Every path through this
            // block reaches the endNode call further down.
            composer.startReusableNode()
            // On first composition a new node is created from p2.g_2.m0.a(). On later passes the
            // existing node is reused, so the updates below apply to the same node.
            if (composer.inserting) {
                composer.createNode(p2.g_2.m0.a())
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            // Writes the measure policy, then the locals map, and later the modifier into the
            // node, each paired with its own p2.g_2.m0 value.
            c4_2.c(updater, measurePolicy, p2.g_2.m0.e())
            c4_2.c(updater, localMap, p2.g_2.m0.g())
            val setCompositeKeyHash = p2.g_2.m0.b()
            // Stores and applies the key hash when the node is new or the hash has changed. For
            // example, if the remembered hash is 7 and the new one is also 7, nothing is applied
            // on recomposition.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materialized, p2.g_2.m0.f())
            // The fixed group key brackets the placeholder loop, so the children sit in a single
            // group between the node's updates and endNode.
            composer.startReplaceGroup(-1543281368)
            // Always emits exactly five placeholder items. Changing the bound changes how many
            // skeleton rows appear inside the scrolling column.
            for (index in 0 until 5) {
                // Each ShipmentPlaceholderItem is called with null, the composer, 0 and 1.
                composer.call { ShipmentPlaceholderItem(
                    null,
                    composer,
                    0,
                    1
                ) }
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode. Children emitted after this line would
            // not be inside the column.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Builds a box node in the same order as skeletonColumn, with a single progress indicator as
     * its only child.
     */
    val boxContent: (Composer, Int) -> Unit = l1.c_2.c(
        1868018697,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1868018697,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-5.<anonymous> (ShipmentListScreen.kt:390)"
                )
            }
            // The modifier comes from j0_2.h with 0.0f, 1 and null, and it is materialized for the
            // node below.
            val fillModifier = j0_2.h(Modifier, 0.0f, 1, null)
            // The box policy is built from Alignment.Center and false; it decides where the
            // indicator sits inside the box.
            val measurePolicy = androidx.compose.foundation.layout.h_2.h(Alignment.Center, false)
            // Emits the box's layout node and applies its policy, locals, key hash and modifier
            val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, fillModifier)
            val applier = composer.applier
            if (applier !is Applier<*>) {
                androidx.compose.runtime.j_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(p2.g_2.m0.a())
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            c4_2.c(updater, measurePolicy, p2.g_2.m0.e())
            c4_2.c(updater, localMap, p2.g_2.m0.g())
            val setCompositeKeyHash = p2.g_2.m0.b()
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materialized, p2.g_2.m0.f())
            // Emitted between the node updates and endNode, so it is the box's child. It receives
            // null, false, the composer, 0 and 3.
            CircularProgressIndicator(
                null,
                false,
                composer,
                0,
                3
            )
            // Ends the box node. The indicator call must stay before this line to remain inside
            // the box.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Unlike the other lambdas, this one has no skipping branch, so every invocation re-emits the
     * text for targetCount.
     */
    val animatedCount: (t.b_2, Int, Composer, Int) -> Unit = l1.c_2.c(
        791333532,
        false
    ) { animatedVisibilityScope: t.b_2, targetCount: Int, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                791333532,
                changed,
                -1,
                "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-6.<anonymous> (ShipmentListScreen.kt:419)"
            )
        }
        // targetCount goes through integerFormat.format before display, so the digits shown follow
        // that formatter's output. Every other argument is null, zero or false.
        z3_2.b(
            integerFormat.format(targetCount),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (t.b_2, Int, Composer, Int) -> Unit

    /**
     * Skips only when changed and 0x51 equals 16. For example, changed=16 or changed=48 skips,
     * while changed=17 runs. The button scope value itself is not checked with the composer.
     */
    val buttonText: (ButtonRowScope, Composer, Int) -> Unit = l1.c_2.c(
        -2097297812,
        false
    ) { buttonScope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2097297812,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-7.<anonymous> (ShipmentListScreen.kt:424)"
                )
            }
            // Passes the text resolved from ShipmentStrings.buttonLabel through i_2.c, with the
            // same default argument list as emptyText.
            z3_2.b(
                i_2.c(
                    ShipmentStrings.buttonLabel,
                    composer,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Uses the same 0x51 skip test as buttonText, and draws a fixed error icon inside the given
     * BoxScope.
     */
    val placeholderIcon: (BoxScope, Composer, Int) -> Unit = l1.c_2.c(
        -949850250,
        false
    ) { placeholderScope: BoxScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -949850250,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-8.<anonymous> (ShipmentListScreen.kt:521)"
                )
            }
            // The painter for ShipmentIcons.listError is obtained on each run of the body, before
            // the call below.
            val painter = e_2.c(ShipmentIcons.listError, composer, 0)
            // The tint is fixed to Color.Red rather than taken from AppColors, unlike the toolbar
            // icons.
            val errorColor = Color.Red
            // Sized with ToolbarTextStyles.fieldMinHeight through j0_2.t, so changing that value
            // also resizes this icon. The description string is a literal, not a ShipmentStrings
            // resource.
            o1_2.a(
                painter,
                "List error icon",
                j0_2.t(Modifier, ToolbarTextStyles.fieldMinHeight),
                errorColor,
                composer,
                3128,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (BoxScope, Composer, Int) -> Unit

    /**
     * Shows ShipmentStrings.totalLabel centered across the modifier from j0_2.h. It skips under
     * the same 0xB rule as the other parameterless lambdas.
     */
    val totalText: (Composer, Int) -> Unit = l1.c_2.c(
        244909728,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    244909728,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-9.<anonymous> (ShipmentListScreen.kt:546)"
                )
            }
            // totalText and countText share one argument layout. They differ only in palette
            // color, the two sp values (20 and 28 here, 14 and 22 there), the FontWeight entry and
            // the font family. Keep them in step when one changes.
            z3_2.b(
                i_2.c(
                    ShipmentStrings.totalLabel,
                    composer,
                    0
                ),
                j0_2.h(Modifier, 0.0f, 1, null),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                t0_2(
                    AppColors.getPaletteColor1(),
                    20.sp,
                    FontWeight.Bold,
                    null,
                    null,
                    bodyFontFamily,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    28.sp,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16646104,
                    null
                ),
                composer,
                48,
                0,
                65020
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Shows ShipmentStrings.countLabel with the same flags, 48, 0 and 65020, as totalText, so the
     * two calls must keep matching argument positions.
     */
    val countText: (Composer, Int) -> Unit = l1.c_2.c(
        765478369,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    765478369,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-10.<anonymous> (ShipmentListScreen.kt:529)"
                )
            }
            // Same argument layout as totalText. Only the color, the sp values 14 and 22,
            // FontWeight.Medium and headingFontFamily differ.
            z3_2.b(
                i_2.c(
                    ShipmentStrings.countLabel,
                    composer,
                    0
                ),
                j0_2.h(Modifier, 0.0f, 1, null),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                t0_2(
                    AppColors.getPaletteColor3(),
                    14.sp,
                    FontWeight.Medium,
                    null,
                    null,
                    headingFontFamily,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    22.sp,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16646104,
                    null
                ),
                composer,
                48,
                0,
                65020
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Lays out an icon followed by a centered label inside the given RowScope, skipping under the
     * 0x51 rule.
     */
    val retryButton: (RowScope, Composer, Int) -> Unit = l1.c_2.c(
        -853629762,
        false
    ) { buttonScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -853629762,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-11.<anonymous> (ShipmentListScreen.kt:497)"
                )
            }
            val painter = e_2.c(ShipmentIcons.tryAgain, composer, 0)
            val tryAgain = "Try again icon"
            // One value, 0, feeds both the icon's color argument and the text style's color, so
            // changing it affects both.
            val iconColor: Long = 0
            // The inner d0_2.m call applies 3, 8 and 3 to three edges with 0.0f on the first, then
            // j0_2.t applies 16 to the padded result.
            val iconModifier = j0_2.t(
                d0_2.m(
                    Modifier,
                    0.0f,
                    h_2.g(3f),
                    h_2.g(8f),
                    h_2.g(3f),
                    1,
                    null
                ),
                h_2.g(16f)
            )
            // Emitted before the label, so within the row the icon is placed ahead of the text.
            o1_2.a(
                painter,
                tryAgain,
                iconModifier,
                iconColor,
                composer,
                56,
                8
            )
            val textContent = i_2.c(
                ShipmentStrings.tryAgainLabel,
                composer,
                0
            )
            // The label style uses 14 and 22 sp, FontWeight.Medium and bodyFontFamily. Its last
            // style argument is 16646105, one more than the 16646104 used by totalText and
            // countText.
            z3_2.b(
                textContent,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                t0_2(
                    iconColor,
                    14.sp,
                    FontWeight.Medium,
                    null,
                    null,
                    bodyFontFamily,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    22.sp,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16646105,
                    null
                ),
                composer,
                0,
                0,
                65022
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Shows ShipmentStrings.emptyMessage with only default arguments, skipping under the 0xB rule.
     */
    val emptyText: (Composer, Int) -> Unit = l1.c_2.c(
        -252146065,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -252146065,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-12.<anonymous> (ShipmentListScreen.kt:603)"
                )
            }
            z3_2.b(
                i_2.c(
                    ShipmentStrings.emptyMessage,
                    composer,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Skips under the 0x51 rule and emits nothing but a spacer inside the list item scope.
     */
    val itemSpacer: (LazyItemScope, Composer, Int) -> Unit = l1.c_2.c(
        1167389432,
        false
    ) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1167389432,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.shipment.ComposableSingletons\$ShipmentListScreenKt.lambda-13.<anonymous> (ShipmentListScreen.kt:627)"
                )
            }
            // The spacer's modifier is built by j0_2.i with 40, so changing it changes the gap
            // this list item adds.
            c0.n0_2.a(
                j0_2.i(Modifier, h_2.g(40f)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (LazyItemScope, Composer, Int) -> Unit
}
