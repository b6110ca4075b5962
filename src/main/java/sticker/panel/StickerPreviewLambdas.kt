/*
 * Holds two composable lambdas of type (Composer, Int) -> Unit, each built by l1.c_2.c from a
 * fixed integer key and a body. Each body first checks its flags and skips its group when it may.
 * It then wraps its work in tracing that is started and ended under the same ComposerKt.J() check.
 * The first body places content inside a node it creates or reuses, and the second passes a white
 * Close icon to o1_2.b.
 */
package sticker.panel

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import k3.h_2
import p2.g_2
import s0.h2_2
import s0.o1_2
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color

internal object StickerPreviewLambdas {

    /**
     * Returns before tracing starts only when the flags masked with 0xb equal 2 and composer.skipping
     * is true, so no trace is left open.
     */
    val stickerPreviewLambda1: (Composer, Int) -> Unit = l1.c_2.c(
        368789929,
        false
    ) { composer: Composer, int: Int ->
        if ((int and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd keeps what this group emitted before in place instead of running the
            // body again.
            composer.skipToGroupEnd()
            return@c
        }
        // Tracing starts only when ComposerKt.J() is true; the ComposerKt.R() call at the end
        // checks the same condition, so start and end stay paired.
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                368789929,
                int,
                -1,
                "com.linecorp.renvizo.chat.sticker.presentation.ComposableSingletons\$StickerPreviewKt.lambda-1.<anonymous> (StickerPreview.kt:164)"
            )
        }
        // Emits a full-size layout node that holds the content below
        val companion = Modifier.u_3
        val modifier = j0_2.f(companion, 0.0f, 1, null)
        val measurePolicy = androidx.compose.foundation.layout.h_2.h(Alignment.Center, false)
        val compositeKeyHash = ComposablesKt.a(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
        val node = g_2.m0
        val factory = node.a()
        if (composer.applier !is Applier<*>) {
            ComposablesKt.c()
        }
        // startReusableNode is matched by the endNode call near the end of the body, and the
        // node's content is emitted between them.
        composer.startReusableNode()
        // The factory is used only on the composer.inserting branch.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater.a(composer)
        // The measure policy and composition locals are set first, then the key hash, and the
        // materialized modifier last.
        Updater.c(updater, measurePolicy, node.e())
        Updater.c(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        // The hash is written only when updater.g() is true or the stored value differs from
        // compositeKeyHash; for example, an unchanged hash on a later pass with g() false skips
        // both calls.
        if (updater.g() || updater.C() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.D(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.c(updater, materializedModifier, node.f())
        h2_2.a(
            j0_2.t(companion, h_2.g(32f)),
            0L,
            0f,
            0L,
            0, composer, 6, 30
        )
        composer.endNode()
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    } as (Composer, Int) -> Unit


    /**
     * Unlike the first lambda, this one creates no node of its own and hands the icon, tint,
     * modifier and flags straight to o1_2.b.
     */
    val stickerPreviewLambda2: (Composer, Int) -> Unit = l1.c_2.c(
        -331984350,
        false
    ) { composer: Composer, int: Int ->
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@c
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                -331984350,
                int,
                -1,
                "com.linecorp.renvizo.chat.sticker.presentation.ComposableSingletons\$StickerPreviewKt.lambda-2.<anonymous> (StickerPreview.kt:200)"
            )
        }

        val icon = Icons.Filled.Close
        val tint = Color.White
        o1_2.b(
            icon,
            null,
            j0_2.t(
                d0_2.k(Modifier.u_3, 0.0f, h_2.g(10f), 1, null),
                h_2.g(20f)
            ),
            tint,
            composer,
            3504,
            0
        )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    } as (Composer, Int) -> Unit
}
