/*
 * Holds seven fixed composable lambdas. Each is wrapped once through l1.c_2.c with its own integer
 * key and stored on a singleton object, so callers share the same instances. Every lambda first
 * tests a bitmask of its changed argument together with composer.skipping, and when both allow it,
 * it calls composer.skipToGroupEnd instead of emitting anything. Three of them nest:
 * buttonRowLambda gives d0.b_2.a a builder that hands itemsLambda to x_2.b, and itemsLambda passes
 * previewBoxLambda as the content of f3_2.a. zoomOutLambda and zoomInLambda build a node step by
 * step through startReusableNode, createNode or useNode, and endNode, while fillerBoxLambda
 * repeats previewBoxLambda's body.
 */
package documentpreview

import androidx.compose.foundation.layout.d_2 as Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.j_2 as BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.c4_2 as Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c0.n0_2
import androidx.compose.foundation.layout.navigationBarsPadding
import d0.x_2
import androidx.compose.foundation.shape.RoundedCornerShape
import k3.h_2
import resources.Drawables
import s0.f3_2
import s0.o1_2
import ui.placeholder
import androidx.compose.ui.graphics.Color

/**
 * Only vals are declared here, so each lambda is created once when the object initializes and is
 * then shared by every caller.
 */
object DocumentPreviewComposables {
    /**
     * The key -1872886096 given to l1.c_2.c matches the first argument of the ComposerKt.S call
     * inside. The skip test masks changed with 0xb (bits 0, 1 and 3) and skips only when the
     * result is exactly 2. For example, changed = 2 gives 2 and may skip, while changed = 3 gives
     * 3 and always composes.
     */
    val previewBoxLambda: (Composer, Int) -> Unit =
        l1.c_2.c(
            -1872886096,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // skipToGroupEnd leaves what this group emitted on an earlier composition in place
                // rather than emitting it again.
                composer.skipToGroupEnd()
            } else {
                // ComposerKt.S here and ComposerKt.R at the end of the branch sit behind the same
                // ComposerKt.J() check, so they are meant to run as a pair.
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1872886096,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-1.<anonymous> (DocumentPreviewScreen.kt:179)",
                    )
                }
                // fillerBoxLambda's body is this same call with identical arguments, so a change
                // meant for both has to be made in both places.
                BoxKt.a(
                    SizeKt.f(Modifier.u_3, 0.0f, 1, null).placeholder(
                        enabled = true,
                        color = Color.White,
                    ),
                    composer,
                    0,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * It receives a LazyItemScope and an Int it ignores, so what it draws never depends on that
     * Int. The mask 0x281 keeps bits 0, 7 and 9 of changed, and skipping needs exactly bit 7 of
     * those. For example, changed = 128 may skip, but 129 or 640 (512 + 128) cannot.
     */
    val itemsLambda: (LazyItemScope, Int, Composer, Int) -> Unit =
        l1.c_2.c(
            1714764148,
            false,
        ) { items: LazyItemScope, _: Int, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        1714764148,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-2.<anonymous> (DocumentPreviewScreen.kt:172)",
                    )
                }
                // previewBoxLambda is passed as the content argument, so every item nests one
                // previewBoxLambda box inside f3_2.a. For the ratio, 210 / 297 = 0.70707…, which
                // matches the literal to seven digits.
                f3_2.a(
                    SizeKt.h(
                        AspectRatioKt.b(
                            Modifier.u_3,
                            0.7070707f, // width : height = ISO A4 portrait (210 : 297)
                            false,
                            2,
                            null,
                        ),
                        0.0f,
                        1,
                        null,
                    ),
                    RoundedCornerShape(h_2.g(2f).dp),
                    0L,
                    0L,
                    null,
                    h_2.g(1f),
                    previewBoxLambda,
                    composer,
                    1769478,
                    28,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (LazyItemScope, Int, Composer, Int) -> Unit

    /**
     * It uses the same 0xb skip test as previewBoxLambda. Its whole body is one d0.b_2.a call
     * whose padding and Arrangement spacing are both built from h_2.g(16f), with items aligned by
     * Alignment.CenterHorizontally.
     */
    val buttonRowLambda: (Composer, Int) -> Unit =
        l1.c_2.c(
            -2047123433,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -2047123433,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-3.<anonymous> (DocumentPreviewScreen.kt:165)",
                    )
                }
                // The builder hands the number 5 and itemsLambda to x_2.b. Because itemsLambda
                // ignores its Int argument, changing that 5 cannot change what any single item
                // draws.
                d0.b_2.a(
                    null,
                    null,
                    PaddingKt.a(h_2.g(16f)),
                    false,
                    Arrangement.a.o(h_2.g(16f)),
                    Alignment.CenterHorizontally,
                    null,
                    false,
                    { lazyColumn: x_2 ->
                        x_2.b(lazyColumn, 5, null, null, itemsLambda, 6, null)
                    },
                    composer,
                    113467776,
                    75,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * It lays out a node built from BoxKt.h(Alignment.Center, false) and places one icon inside,
     * taken from Drawables.zoomOut with the label "Zoom out". zoomInLambda differs from it only in
     * the drawable and the label.
     */
    val zoomOutLambda: (Composer, Int) -> Unit =
        l1.c_2.c(
            -1129538494,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1129538494,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-4.<anonymous> (DocumentPreviewScreen.kt:234)",
                    )
                }
                val modifierCompanion = Modifier.u_3
                val boxModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
                val measurePolicy = BoxKt.h(Alignment.Center, false)
                // The hash, the composition local map and the materialized modifier are all
                // gathered before startReusableNode. They are written into the node only by the
                // Updater calls that follow createNode or useNode.
                val compositeKeyHash = ComposablesKt.a(composer, 0)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifierKt.c(composer, boxModifier)
                val nodeCompanion = p2.g_2.m0
                val factory = nodeCompanion.a()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.c()
                }
                // From here to composer.endNode() the calls run as one sequence. The factory is passed
                // only when composer.inserting is true, and composer.useNode() runs otherwise.
                composer.startReusableNode()
                // inserting decides between building a new node from factory and reusing the
                // existing one. In both cases the Updater calls below then apply measurePolicy,
                // localMap, the hash and materializedModifier to that node.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.e())
                Updater.c(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // The two calls below run only when updater.g() is true or updater.C() differs
                // from compositeKeyHash. An unchanged hash is therefore not written again.
                if (updater.g() || updater.C() != compositeKeyHash) {
                    updater.s(compositeKeyHash)
                    updater.D(compositeKeyHash, setCompositeKeyHash)
                }
                // materializedModifier is applied last, after measurePolicy, localMap and the key
                // hash.
                Updater.c(updater, materializedModifier, nodeCompanion.f())
                val boxScope = BoxScopeInstance.a
                // The icon is the only child emitted between the node's start and
                // composer.endNode(). The 20f value passed through h_2.g and SizeKt.t is the same
                // one zoomInLambda uses.
                o1_2.a(s2.e_2.c(Drawables.zoomOut, composer, 0), "Zoom out", SizeKt.t(modifierCompanion, h_2.g(20f)), 0L, composer, 440, 8)
                composer.endNode()
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * It follows zoomOutLambda step for step, using Drawables.zoomIn and "Zoom in". The ordering
     * rule written beside zoomOutLambda's startReusableNode holds here too, from startReusableNode
     * down to endNode.
     */
    val zoomInLambda: (Composer, Int) -> Unit =
        l1.c_2.c(
            -1508579830,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1508579830,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-5.<anonymous> (DocumentPreviewScreen.kt:290)",
                    )
                }
                val modifierCompanion = Modifier.u_3
                val boxModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
                val measurePolicy = BoxKt.h(Alignment.Center, false)
                val compositeKeyHash = ComposablesKt.a(composer, 0)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifierKt.c(composer, boxModifier)
                val nodeCompanion = p2.g_2.m0
                val factory = nodeCompanion.a()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.e())
                Updater.c(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // This uses the same condition as in zoomOutLambda: the hash is written only when
                // updater.g() is true or updater.C() no longer equals compositeKeyHash.
                if (updater.g() || updater.C() != compositeKeyHash) {
                    updater.s(compositeKeyHash)
                    updater.D(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.c(updater, materializedModifier, nodeCompanion.f())
                val boxScope = BoxScopeInstance.a
                o1_2.a(s2.e_2.c(Drawables.zoomIn, composer, 0), "Zoom in", SizeKt.t(modifierCompanion, h_2.g(20f)), 0L, composer, 440, 8)
                composer.endNode()
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * Its body is identical to previewBoxLambda's, a placeholder box with a white color, but it
     * carries its own key, -1039382430.
     */
    val fillerBoxLambda: (Composer, Int) -> Unit =
        l1.c_2.c(
            -1039382430,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1039382430,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-6.<anonymous> (DocumentPreviewScreen.kt:395)",
                    )
                }
                // The placeholder is applied with enabled = true, so it is switched on every time
                // this lambda composes, never on a condition.
                BoxKt.a(
                    SizeKt.f(Modifier.u_3, 0.0f, 1, null).placeholder(
                        enabled = true,
                        color = Color.White,
                    ),
                    composer,
                    0,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * 0x51 keeps bits 0, 4 and 6 of changed, and the first branch needs exactly bit 4 of those set
     * (value 16). The LazyItemScope argument is never read.
     */
    val itemIconLambda: (LazyItemScope, Composer, Int) -> Unit =
        l1.c_2.c(
            2073598808,
            false,
        ) { it: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        2073598808,
                        changed,
                        -1,
                        "com.example.app.feature.mypayment.presentation.form.shared.document.ComposableSingletons\$DocumentPreviewScreenKt.lambda-7.<anonymous> (DocumentPreviewScreen.kt:410)",
                    )
                }
                // navigationBarsPadding adds padding equal to the navigation bar insets, so
                // whatever n0_2.a lays out keeps clear of that bar.
                n0_2.a(Modifier.u_3.navigationBarsPadding(), composer, 0)
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        } as (LazyItemScope, Composer, Int) -> Unit
}
