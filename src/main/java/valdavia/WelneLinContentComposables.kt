/*
 * Holds four composable lambdas for button-row, badge and Coil image slots, each built once with
 * composableLambdaInstance under a fixed key. The file-level suppressions let it reach internal
 * Compose members such as maybeCachedBoxMeasurePolicy. itemLambda ignores its String and draws a
 * badge whose content is newLabelLambda, so those two form one chain. asyncImageLambda switches on
 * the Coil painter state: Empty, Loading and Success share one cropped, clipped frame that
 * shimmers only while loading, and Error logs the throwable and builds a centered box by hand
 * around an error image. Each body can skip itself when its change flags show nothing new.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package valdavia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import app.ui.component.ButtonRowScope
import logging.Logger
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import app.resources2.AccountStrings
import app.resources2.StyleIds
import s0.o1_2
import s0.z3_2
import app.ui.AppColors
import ui.shimmerPlaceholder

/**
 * Each value is built once, when the object is first used, and the same instance goes to every
 * caller; its integer key identifies the lambda to the runtime.
 */
object WelneLinContentComposables {
    /**
     * The body is skipped only when the composer may skip and changed masked with 0x51 equals
     * 0x10. Otherwise it reads StyleIds.outlinedButtonText through stringResource again, so a
     * changed resource value is picked up. The ButtonRowScope receiver is never used.
     */
    val outlinedButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> =
        composableLambdaInstance(-242895636, false) { it: ButtonRowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) == 0x10) && composer.skipping) {
                // Keeps the group's last output without running the body.
                composer.skipToGroupEnd()
            } else {
                // Trace start and end are both gated by isTraceInProgress and sit in the same
                // branch, so they always pair up. The trace key repeats the lambda's key.
                if (isTraceInProgress()) traceEventStart(-242895636, changed, -1, "com.linecorp.renvizo.welnelin.presentation.ComposableSingletons\$WelneLinBottomSheetContentKt.lambda-1.<anonymous> (WelneLinBottomSheetContent.kt:113)")
                // Every parameter after the text is left at its default (mask 131070)
                z3_2.b(
                    stringResource(StyleIds.outlinedButtonText, composer, 0),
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
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>

    // "New" label shown inside the badge
    val newLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2030380295, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 0x2 || !composer.skipping) {
                if (isTraceInProgress()) traceEventStart(2030380295, changed, -1, "com.linecorp.renvizo.welnelin.presentation.ComposableSingletons\$WelneLinBottomSheetContentKt.lambda-2.<anonymous> (WelneLinBottomSheetContent.kt:167)")
                // Flag 6 marks the literal first argument as static, whereas the resource-based
                // labels pass 0 because their text is read during composition. This label is
                // hard-coded, not read from resources.
                z3_2.b(
                    "New",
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
                    6,
                    0,
                    131070,
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // Reached only when changed masked with 0xb equals 0x2 and the composer may skip,
                // the inverse of the test above.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    // Shows the badge with the "New" label for a String item
    val itemLambda: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(-1375937424, false) { it: String, composer: Composer, changed: Int ->
            if (((changed and 0x51) == 0x10) && (composer.skipping)) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-1375937424, changed, -1, "com.linecorp.renvizo.welnelin.presentation.ComposableSingletons\$WelneLinBottomSheetContentKt.lambda-3.<anonymous> (WelneLinBottomSheetContent.kt:166)")
                // The String argument is ignored, so every item shows the same badge. Flags 48 are
                // the static value 6 shifted into the second argument's slot, marking
                // newLabelLambda as unchanging. Default mask 1 lets the null first argument take
                // its default.
                WelneLinBottomSheetContent.badge(null, newLabelLambda, composer, 48, 1)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<String, Composer, Int, Unit>

    /**
     * Chooses what to draw from it.painter.state, which Coil keeps as observable state, so this
     * slot recomposes each time the load moves to another state.
     */
    val asyncImageLambda: Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> =
        composableLambdaInstance(-1403821258, false) { it: SubcomposeAsyncImageScope, composer: Composer, changed: Int ->
            var dirty = changed
            // If the caller sent no change information for the scope (bits 0xe clear), the
            // composer is asked whether it changed. Then 4 (changed) or 2 (same) is recorded, so
            // the skip test has something to compare.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changed(it)) 4 else 2
            }
            // Skips only when the scope is marked same. For example, dirty 0x12 masks to 0x12 and
            // skips, while 0x14, after a changed scope, masks to 0x10 and runs.
            if ((dirty and 0x5b) == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-1403821258, dirty, -1, "com.linecorp.renvizo.welnelin.presentation.ComposableSingletons\$WelneLinBottomSheetContentKt.lambda-4.<anonymous> (WelneLinBottomSheetContent.kt:185)")
                // Empty, Loading and Success share one branch, so the frame keeps its size before,
                // during and after a load. Each branch opens a replace group with its own key, so
                // moving from Success to Error discards the old slot contents instead of reusing
                // them.
                when (val state = it.painter.state) {
                    AsyncImagePainter.State.Empty,
                    is AsyncImagePainter.State.Loading,
                    is AsyncImagePainter.State.Success,
                        -> {
                        composer.startReplaceGroup(-1309717937)
                        // aspectRatio takes width over height, so a frame 300 dp wide is about 201
                        // dp tall (300 / 1.4909091). The Error branch repeats this ratio and
                        // shape, so a failed image keeps the same footprint.
                        val heightRatio = 1.4909091F
                        val shape = WelneLinBottomSheetContent.shape
                        // Clipping comes before the shimmer, so the shimmer is drawn inside the
                        // shared shape. It is visible only for Loading; Empty and Success draw
                        // without it.
                        val modifier = j0_2.h(Modifier, 0.0f, 1, null)
                            .aspectRatio(heightRatio, false)
                            .clip(shape)
                            .shimmerPlaceholder(visible = state is AsyncImagePainter.State.Loading)
                        // Crop fills the frame and trims overflow, so images of any ratio match
                        // the fixed frame.
                        val contentScale = ContentScale.Crop
                        // Mask 230 (binary 11100110) leaves painter, contentDescription, alpha,
                        // colorFilter and clipToBounds at their defaults, which come from the
                        // scope. Only modifier, alignment and contentScale are set here. dirty and
                        // 0xe forwards the scope's change state, and 0x36000 marks alignment and
                        // contentScale as static.
                        it.SubcomposeAsyncImageContent(
                            modifier,
                            null,
                            null,
                            Alignment.Center,
                            contentScale,
                            0.0f,
                            null,
                            false,
                            composer,
                            0x36000 or (dirty and 0xe),
                            230,
                        )
                        composer.endReplaceGroup()
                    }

                    is AsyncImagePainter.State.Error -> {
                        composer.startReplaceGroup(-1309717256)
                        // SideEffect runs after every applied composition of this branch, so the
                        // throwable is logged again on each recomposition while the state stays
                        // Error, not just once per failure.
                        SideEffect(
                            {
                                Logger.error(state.result.throwable, "An error occurred.")
                            },
                            composer,
                            0
                        )
                        val heightRatio = 1.4909091F
                        val shape = WelneLinBottomSheetContent.shape
                        // Unlike the success frame, this one is centered with the scope's align.
                        // It is filled with paletteColor9 inside the same shape, giving a solid
                        // backdrop behind the error image.
                        val modifier = j0_2.h(with(it) { Modifier.align(Alignment.Center) }, 0.0f, 1, null)
                            .aspectRatio(heightRatio, false)
                            .clip(shape)
                            .background(AppColors.paletteColor9, shape)
                        // Box that centers the error icon
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        // The key hash and composition locals are read before the node starts,
                        // since the node setters below consume them.
                        val compositeKeyHash = currentCompositeKeyHash(composer, 0)
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                        val factory = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        // On first composition (inserting) a new layout node is made from
                        // ComposeUiNode.Constructor; later compositions reuse the existing node.
                        // The setters below then update it either way.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater<ComposeUiNode>(composer)
                        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on insert or when it differs from the
                        // remembered value. The remembered slot keeps the last hash for the next
                        // comparison.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        updater.set(materialized, ComposeUiNode.SetModifier)
                        val boxScope = BoxScopeInstance
                        // Draws the errorImage painter with 4 dp padding and paletteColor1.
                        // Because the call sits between startReusableNode and endNode, it becomes
                        // the box's only child.
                        o1_2.a(
                            painterResource(AccountStrings.errorImage, composer, 0),
                            null,
                            Modifier.padding(4.dp),
                            AppColors.paletteColor1,
                            composer,
                            440,
                            0,
                        )
                        // endNode closes the node opened by startReusableNode, and it must come
                        // before endReplaceGroup so the node stays inside the Error group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }

                    else -> {
                        composer.startReplaceGroup(-1309716016)
                        composer.endReplaceGroup()
                    }
                }
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<SubcomposeAsyncImageScope, Composer, Int, Unit>
}
