/*
 * Holds composable lambdas used as slot content for a selectable list item: two identical
 * selected-state icons, a grey circular box, a "Recommended" badge text, a shipping label row that
 * carries that badge, and a promotion text. Each lambda is built once through l1.c_2.c with a
 * fixed key and stored in a var, and the getters hand out two of them. The shipping label row
 * reaches BadgeLambda through getLambda4, so changing the badge lambda also changes the badge in
 * that row.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.ui.AppColors
import app.ui.AppIcons
import s0.z3_2

object SelectableListItemLambdas {
    /**
     * Returns animatedIconLambdaAlt, not AnimatedIconLambda, but both draw the same icon, so
     * callers see no difference.
     */
    fun getLambda2(): Function3<t.e_2, l_2, Int, Unit> = animatedIconLambdaAlt
    fun getLambda4(): Function3<RowScope, l_2, Int, Unit> = BadgeLambda

    /**
     * Draws AppIcons.selectedIcon with a null content description and AppColors.selectionTint, and
     * ignores the animatedVisibilityScope argument. Unlike the other lambdas here it has no skip
     * check, so its body runs on every call.
     */
    var AnimatedIconLambda: Function3<t.e_2, l_2, Int, Unit> = l1.c_2.c(-1417198427, false) { animatedVisibilityScope: t.e_2, composer: l_2, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(-1417198427, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-1.<anonymous> (SelectableListItem.kt:104)")
        }
        s0.o1_2.a(s2.e_2.c(AppIcons.selectedIcon, composer, 0), null, androidx.compose.foundation.layout.j0_2.t(androidx.compose.ui.e_2.u_3, k3.h_2.g(20f)), AppColors.selectionTint(), composer, 3512, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<t.e_2, l_2, Int, Unit>
    var animatedIconLambdaAlt: Function3<t.e_2, l_2, Int, Unit> = l1.c_2.c(172937103, false) { animatedVisibilityScope: t.e_2, composer: l_2, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(172937103, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-2.<anonymous> (SelectableListItem.kt:232)")
        }
        s0.o1_2.a(s2.e_2.c(AppIcons.selectedIcon, composer, 0), null, androidx.compose.foundation.layout.j0_2.t(androidx.compose.ui.e_2.u_3, k3.h_2.g(20f)), AppColors.selectionTint(), composer, 3512, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<t.e_2, l_2, Int, Unit>
    var SpacerBoxLambda: Function2<l_2, Int, Unit> = l1.c_2.c(890402023, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(890402023, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-3.<anonymous> (SelectableListItem.kt:295)")
            }
            // The modifier is clipped to CircleShape before it is handed with Color.LightGray to
            // b_2.d, so the clip is already in place for that step. The result goes to h_2.a with
            // no content.
            androidx.compose.foundation.layout.h_2.a(
                androidx.compose.foundation.b_2.d(
                    androidx.compose.foundation.layout.j0_2.f(androidx.compose.ui.e_2.u_3, 0.0f, 1, null).clip(CircleShape),
                    Color.LightGray, null,
                    2, null), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<l_2, Int, Unit>
    var BadgeLambda: Function3<RowScope, l_2, Int, Unit> = l1.c_2.c(-1811422187, false) { badgeScope: RowScope, composer: l_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(-1811422187, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-4.<anonymous> (SelectableListItem.kt:283)")
            }
            // Draws the fixed text "Recommended". This is the content that getLambda4 hands to
            // Badge in ShippingLabelLambda.
            z3_2.b("Recommended", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, l_2, Int, Unit>
    /**
     * Builds one node by hand with centred vertical alignment, then places the label text and a
     * Badge inside it as children.
     */
    var ShippingLabelLambda: Function2<l_2, Int, Unit> = l1.c_2.c(-158969978, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(-158969978, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-5.<anonymous> (SelectableListItem.kt:270)")
            }
            // Inlined row layout: measure policy, node creation and node updates
            val verticalAlignment = Alignment.CenterVertically
            val companion = androidx.compose.ui.e_2.u_3
            val measurePolicy = androidx.compose.foundation.layout.g0_2.b(androidx.compose.foundation.layout.d_2.a.g(), verticalAlignment, composer, 48)
            val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, companion)
            val nodeCompanion = p2.g_2.m0
            val nodeFactory = nodeCompanion.a()
            // These steps run in a fixed order: check, open, create or reuse, update, then the
            // children, then composer.endNode() at the end.
            if (composer.applier !is androidx.compose.runtime.f_2) androidx.compose.runtime.j_2.c()
            composer.startReusableNode()
            // A fresh composition creates the node from nodeFactory. On recomposition the existing
            // node is reused, and the updates below refresh it.
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            val updater = c4_2.a(composer)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The composite key hash is written only on first insert or when the stored value
            // differs, so an unchanged hash triggers no update.
            if (updater.g() || updater.C() != compositeKeyHash) {
                updater.s(compositeKeyHash)
                updater.D(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materializedModifier, nodeCompanion.f())
            val rowScopeInstance = c0.m0_2.a
            val textBuilder = androidx.compose.ui.text.AnnotatedString.Builder(16)
            textBuilder.h("Thailand Post - EMS")
            // The label appended above becomes the text drawn as the node's first child, ahead of
            // the badge.
            z3_2.c(textBuilder.q(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
            // The badge uses AppColors.badgeBackground and badgeContent and takes BadgeLambda
            // through getLambda4 as its content, so "Recommended" appears after the label.
            composer.call { Badge(androidx.compose.foundation.layout.d0_2.m(companion, k3.h_2.g(8f), 0.0f, 0.0f, 0.0f, 14, null), AppColors.badgeBackground(), AppColors.badgeContent(), SelectableListItemLambdas.getLambda4(), composer, 3510, 0) }
            // Closes the node opened by startReusableNode. It must come after the children so that
            // they nest inside this node.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<l_2, Int, Unit>
    /**
     * Draws only the promotion text, with no wrapping node, and uses the same skip check as the
     * other lambdas that take no scope.
     */
    var PromotionLabelLambda: Function2<l_2, Int, Unit> = l1.c_2.c(-1208341979, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(-1208341979, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SelectableListItemKt.lambda-6.<anonymous> (SelectableListItem.kt:288)")
            }
            val textBuilder = androidx.compose.ui.text.AnnotatedString.Builder(16)
            textBuilder.h("Special promotion! Delivery via Thailand Post - EMS to enjoy \u0e3f19 shipping fee!")
            z3_2.c(textBuilder.q(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<l_2, Int, Unit>
}
