/*
 * Holds seven composable lambdas, each built once with composableLambdaInstance and reused as
 * fixed content. lambda_7 is the outermost. It hands d0.b_2.a a content block that passes 3 and
 * lambda_6 to d0.x_2.b. lambda_6 builds one ProductListItem from an index, using lambda_4 (which
 * combines lambda_2 and lambda_3), lambda_5 (an options icon drawn through
 * ProductListItemTrailingScope) and two remembered text lambdas. lambda_1 stands apart and draws a
 * clipped placeholder for an image in its Loading state. Each lambda first checks its changed bits
 * and skips its group when they report no change and the composer is skipping.
 */
package product.listing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.component.StatusDots
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import placeholder.placeholder

/**
 * The fields refer to each other: lambda_4 to lambda_2 and lambda_3, lambda_6 to lambda_4 and
 * lambda_5, and lambda_7 to lambda_6. These references sit inside lambda bodies, which run only
 * during composition, after the object has set every field, so reordering the declarations leaves
 * none of them unset when read.
 */
internal object ProductListItemComposables {
    /**
     * Slot content for an image in its Loading state. Neither the image scope nor the Loading
     * value is read, so every loading image gets the same block. The number given to
     * composableLambdaInstance is also the id passed to traceEventStart.
     */
    internal val lambda_1: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> =
        composableLambdaInstance(
            -1091921529,
            false
        ) { scope: SubcomposeAsyncImageScope, item: AsyncImagePainter.State.Loading, composer: Composer, dirty: Int ->
            if ((dirty and 0x281) == 0x80 && composer.skipping) {
                // Reached when dirty and 0x281 equals 0x80 (bit 0x80 set, bits 0x200 and 0x01
                // clear) and the composer is skipping. For example, dirty 0x80 skips, while 0x81
                // or 0x280 runs the body.
                composer.skipToGroupEnd()
            } else {
                // Tracing only brackets the body while a trace is active and never changes what is
                // emitted; every lambda here repeats this pattern with its own id.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1091921529,
                        dirty,
                        -1,
                        "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-1.<anonymous> (ProductListItem.kt:290)"
                    )
                }
                // The modifier starts from j0_2.f(Modifier, 0.0f, 1, null), clips to a 4.dp
                // rounded shape, then adds placeholder with its flag fixed at true. Because
                // placeholder follows the clip, it sits inside the rounded region.
                androidx.compose.foundation.layout.h_2.a(
                    androidx.compose.foundation.layout.j0_2.f(Modifier, 0.0f, 1, null).clip(
                        RoundedCornerShape(4.dp)
                    ).placeholder(true),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>

    /**
     * Calls StatusDots.VisibilityDot with null, false and 3 as its last argument. The BoxScope
     * receiver is never read, so the output does not depend on the surrounding box.
     */
    internal val lambda_2: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1975072179,
            false
        ) { boxScope: BoxScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Skips when changed and 0x51 equals 16, meaning bit 0x10 is set and bits 0x40 and
                // 0x01 are clear. For example, changed 0x10 skips while the composer is skipping,
                // and 0x11 or 0x50 runs.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    1975072179,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-2.<anonymous> (ProductListItem.kt:436)"
                )
                StatusDots.VisibilityDot(null, false, composer, 0, 3)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Same skip test as lambda_2. It emits a fixed shape; no value is taken from the box or from
     * any input.
     */
    internal val lambda_3: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -841349323,
            false
        ) { boxScope: BoxScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    -841349323,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-3.<anonymous> (ProductListItem.kt:438)"
                )
                // Builds the modifier inside out: first a clip to a 4.dp rounded shape, then
                // j0_2.t with 40.dp, then b_2.d with Color.LightGray, and gives the result to
                // h_2.a. The corner radius matches lambda_1.
                androidx.compose.foundation.layout.h_2.a(
                    androidx.compose.foundation.b_2.d(
                        androidx.compose.foundation.layout.j0_2.t(
                            Modifier.clip(RoundedCornerShape(4.dp)),
                            40.dp
                        ),
                        Color.LightGray,
                        null,
                        2,
                        null
                    ), composer, 0
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Combines lambda_2 and lambda_3 by passing both to s0.h_2.b, with a modifier built from the
     * same j0_2.f(Modifier, 0.0f, 1, null) call that lambda_1 starts from.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -189073093,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                // Skips when changed and 0xB equals 2 (bit 2 set, bits 8 and 1 clear), so changed
                // 2 skips and changed 3 runs.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    -189073093,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-4.<anonymous> (ProductListItem.kt:434)"
                )
                val modifier = androidx.compose.foundation.layout.j0_2.f(Modifier, 0.0f, 1, null)
                s0.h_2.b(
                    lambda_2,
                    modifier,
                    lambda_3,
                    composer,
                    0x1B6,
                    0
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_5: Function3<ProductListItemTrailingScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1989175372,
            false
        ) { trailingScope: ProductListItemTrailingScope, composer: Composer, changed: Int ->
            var dirty = changed
            // When the caller left the scope's bits (0xE) empty, trailingScope is compared with
            // the last composition: 4 marks it changed, 2 unchanged. A caller that already set
            // these bits is taken as is.
            if ((changed and 0xE) == 0) {
                dirty = changed or (if (composer.changed(trailingScope)) 4 else 2)
            }

            // Skipping needs dirty and 0x5B equal to 18, meaning bits 0x10 and 0x02 are set and
            // 0x40, 0x08 and 0x01 are clear. For example, changed 0x10 with an unchanged scope
            // gives 0x12 = 18 and skips. A changed scope gives 0x14, which masks to 0x10, so the
            // body runs.
            if ((dirty and 0x5B) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    -1989175372,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-5.<anonymous> (ProductListItem.kt:448)"
                )
                with(trailingScope) {
                    // The changed argument fills OptionIcon's onClick bits with 0x30 and moves the
                    // scope bits from 0xE up to 0x380, its receiver slot. With dirty 4 this gives
                    // 0x130, so OptionIcon skips its own onClick and receiver comparisons. Since
                    // 0x100 lacks the 0x80 bit its skip test wants, OptionIcon runs its body.
                    OptionIcon(
                        Modifier.align(Alignment.Companion.m()),
                        {},
                        composer,
                        0x30 or ((dirty shl 6) and 0x380),
                        0
                    )
                }

                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<ProductListItemTrailingScope, Composer, Int, Unit>

    internal val lambda_6: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(
            581719494,
            false
        ) { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
            var dirty = changed
            // If the caller did not report index in bits 0x70, it is compared: 0x20 when it
            // differs from the last composition, 0x10 when it is the same.
            if ((changed and 0x70) == 0) {
                dirty = changed or (if (composer.changed(index)) 0x20 else 0x10)
            }
            // Skipping needs dirty and 0x2D1 equal to 0x90, meaning bits 0x80 and 0x10 are set and
            // 0x200, 0x40 and 0x01 are clear. For example, changed 0x80 with an unchanged index
            // gives 0x90 and skips. An index that moved sets 0x20 instead of 0x10, so the row runs
            // again.
            if ((dirty and 0x2D1) == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    581719494,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-6.<anonymous> (ProductListItem.kt:424)"
                )
                // ProductListItem gets lambda_4, lambda_5, two text blocks,
                // ProductListItemSize.Small and an empty click handler. rememberComposableLambda
                // keeps one lambda object per call site across recompositions and takes the new
                // block each time, so the captured index stays current.
                ProductListItem(
                    lambda_4,
                    lambda_5,
                    rememberComposableLambda(
                        -1386787991,
                        true,
                        { titleScope: ColumnScope, titleComposer: Composer, titleChanged: Int ->
                            if ((titleChanged and 0x51) == 16 && titleComposer.skipping) {
                                titleComposer.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) traceEventStart(
                                    -1386787991,
                                    titleChanged,
                                    -1,
                                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-6.<anonymous>.<anonymous> (ProductListItem.kt:425)"
                                )
                                // The title embeds the index, so each row shows its own number.
                                s0.z3_2.b(
                                    "Title: $index (with leading icon)",
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, titleComposer, 0, 0, 131070
                                )
                                if (isTraceInProgress()) traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ) as Function3<ColumnScope, Composer, Int, Unit>,
                    rememberComposableLambda(
                        1453854024,
                        true,
                        { subtitleScope: ColumnScope, subtitleComposer: Composer, subtitleChanged: Int ->
                            if ((subtitleChanged and 0x51) == 16 && subtitleComposer.skipping) {
                                subtitleComposer.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) traceEventStart(
                                    1453854024,
                                    subtitleChanged,
                                    -1,
                                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-6.<anonymous>.<anonymous> (ProductListItem.kt:427)"
                                )
                                s0.z3_2.b(
                                    "First line subtitle: $index",
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, subtitleComposer, 0, 0, 131070
                                )
                                // Only the row whose index is 1 gets the second subtitle line.
                                if (index == 1) {
                                    s0.z3_2.b(
                                        "Second line subtitle: $index",
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, null, null, subtitleComposer, 0, 0, 131070
                                    )
                                }
                                if (isTraceInProgress()) traceEventEnd()
                            }
                        },
                        composer,
                        54
                    ) as Function3<ColumnScope, Composer, Int, Unit>,
                    null,
                    false,
                    false,
                    ProductListItemSize.Small,
                    {},
                    null,
                    null,
                    composer,
                    113249718,
                    0,
                    1648
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function4<LazyItemScope, Int, Composer, Int, Unit>

    /**
     * Outermost block. It has no inputs of its own, so it emits the same content on every call.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1467934249,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(
                    1467934249,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ProductListItemKt.lambda-7.<anonymous> (ProductListItem.kt:420)"
                )
                // Passes the result of d_2.a.o(8.dp) and a content block to d0.b_2.a. The block
                // gives d0.x_2.b the list scope, the number 3 and lambda_6; this is the only place
                // in the object that reaches lambda_6.
                d0.b_2.a(
                    null,
                    null,
                    null,
                    false,
                    androidx.compose.foundation.layout.d_2.a.o(8.dp),
                    null,
                    null,
                    false,
                    { listScope: d0.x_2 ->
                        d0.x_2.b(listScope, 3, null, null, lambda_6, 6, null)
                    },
                    composer,
                    100687872,
                    239
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}
