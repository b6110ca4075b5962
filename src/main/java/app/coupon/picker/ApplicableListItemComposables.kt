/*
 * Caches nine composable lambdas for the applicable list item, most of them loading-state pieces.
 * Lambda2 and Lambda4 each emit a TagFlowRow whose content is another cached lambda from this
 * object: Lambda1 shows a DeletedBadge, and Lambda3 shows three BadgeLoadingPlaceholder calls.
 * Lambdas 5 to 7 emit blank text of 60, 40 and 30 spaces under placeholder(Modifier, true),
 * Lambda8 emits nothing, and Lambda9 passes a sized, clipped, placeholder-marked modifier to
 * h_2.a. Each val pairs its nested object with the same key that object later passes to
 * traceEventStart, so the two numbers must stay equal.
 */
package app.coupon.picker

import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.ui.component.BadgeLoadingPlaceholder
import app.ui.component.TagFlowRow
import app.ui.placeholder
import coupon.component.DeletedBadge
import drawing.clip
import scopes.FlowScope
import scopes.ItemScope
import shapes.roundedShape
import units.Dp
import widgets.Text

/**
 * Cached composable lambda singletons used by the applicable list item.
 */
object ApplicableListItemComposables {
    /**
     * Typed with a FlowScope receiver because TagFlowRow in ApplicableListItemLambda2 takes it as
     * content. Its type must match that slot.
     */
    val applicableListItemLambda1 = ComposableLambdas.composableLambdaInstance(
        -1009165578,
        false,
        ApplicableListItemLambda1
    ) as Function3<FlowScope, Composer, Int, Unit>
    /**
     * This is the ItemScope-receiver wrapper that puts the deleted badge inside a TagFlowRow.
     */
    val applicableListItemLambda2 = ComposableLambdas.composableLambdaInstance(
        -620086945,
        false,
        ApplicableListItemLambda2
    ) as Function3<ItemScope, Composer, Int, Unit>
    /**
     * This is the FlowScope content for ApplicableListItemLambda4's TagFlowRow, holding the three
     * loading badges.
     */
    val applicableListItemLambda3 = ComposableLambdas.composableLambdaInstance(
        -539481676,
        false,
        ApplicableListItemLambda3
    ) as Function3<FlowScope, Composer, Int, Unit>
    val applicableListItemLambda4 = ComposableLambdas.composableLambdaInstance(
        1787597355,
        false,
        ApplicableListItemLambda4
    ) as Function3<ItemScope, Composer, Int, Unit>
    /**
     * The val names run 5 to 9, but they wrap objects with other names, such as SpacerTextLambda5
     * here. Match them by key, not by name.
     */
    val applicableListItemLambda5 = ComposableLambdas.composableLambdaInstance(
        -1320772139,
        false,
        SpacerTextLambda5
    ) as Function2<Composer, Int, Unit>
    val applicableListItemLambda6 = ComposableLambdas.composableLambdaInstance(
        888352342,
        false,
        SpacerTextLambda6
    ) as Function2<Composer, Int, Unit>
    val applicableListItemLambda7 = ComposableLambdas.composableLambdaInstance(
        -1197490473,
        false,
        SpacerTextLambda7
    ) as Function2<Composer, Int, Unit>
    /**
     * This wraps a body that emits no UI. It still follows the skip and trace steps.
     */
    val applicableListItemLambda8 = ComposableLambdas.composableLambdaInstance(
        1011634008,
        false,
        EmptyLambda8
    ) as Function2<Composer, Int, Unit>
    /**
     * This has an ItemScope receiver, unlike lambdas 5 to 8, which take only composer and changed.
     */
    val applicableListItemLambda9 = ComposableLambdas.composableLambdaInstance(
        -2014243277,
        false,
        CouponItemLambda9
    ) as Function3<ItemScope, Composer, Int, Unit>

    /**
     * Emits one DeletedBadge inside the flow row. The scope parameter is unused.
     */
    object ApplicableListItemLambda1 : (FlowScope, Composer, Int) -> Unit {
        override fun invoke(scope: FlowScope, composer: Composer, changed: Int) {
            // The mask check is (changed and 0x51) == 16. For example, changed = 16 may skip when
            // composer.skipping is true. changed = 0 does not skip, because 0 != 16.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The string given to traceEventStart only labels the trace section. Rendering
                // does not depend on it.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1009165578,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-1.<anonymous> (ApplicableListItem.kt:132)"
                    )
                }
                // DeletedBadge gets null as its first argument, so it relies on its own defaults.
                composer.call { DeletedBadge(null, composer, 0, 1) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Wraps the deleted badge in a TagFlowRow so the badge sits in a tag row.
     */
    object ApplicableListItemLambda2 : (ItemScope, Composer, Int) -> Unit {
        override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -620086945,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-2.<anonymous> (ApplicableListItem.kt:131)"
                    )
                }
                // The content is read from applicableListItemLambda1 each time this runs, not
                // captured. By then the enclosing object has finished initializing, so the value
                // is set.
                composer.call { TagFlowRow(
                    null,
                    0,
                    ApplicableListItemComposables.applicableListItemLambda1,
                    composer,
                    384,
                    3
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object ApplicableListItemLambda3 : (FlowScope, Composer, Int) -> Unit {
        override fun invoke(scope: FlowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -539481676,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-3.<anonymous> (ApplicableListItem.kt:160)"
                    )
                }
                // The three calls differ only in their second argument: 30, 20 and then 40.
                // Reordering them changes the sequence the row shows.
                composer.call { BadgeLoadingPlaceholder(
                    null,
                    30,
                    composer,
                    48,
                    1
                ) }
                composer.call { BadgeLoadingPlaceholder(
                    null,
                    20,
                    composer,
                    48,
                    1
                ) }
                composer.call { BadgeLoadingPlaceholder(
                    null,
                    40,
                    composer,
                    48,
                    1
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Mirrors ApplicableListItemLambda2 but uses the loading-badge content from
     * applicableListItemLambda3.
     */
    object ApplicableListItemLambda4 : (ItemScope, Composer, Int) -> Unit {
        override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1787597355,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-4.<anonymous> (ApplicableListItem.kt:159)"
                    )
                }
                // Same TagFlowRow arguments as in ApplicableListItemLambda2. Only the content
                // lambda differs.
                composer.call { TagFlowRow(
                    null,
                    0,
                    ApplicableListItemComposables.applicableListItemLambda3,
                    composer,
                    384,
                    3
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * This is a blank text line for the loading state. Its width comes from the count of spaces,
     * not from any visible glyphs.
     */
    object SpacerTextLambda5 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Same skip rule as the other no-scope lambdas. For example, changed = 10 gives 10 and
            // 0xB = 10, which is not 2, so the text is emitted.
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1320772139,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-5.<anonymous> (ApplicableListItem.kt:166)"
                    )
                }
                // Sixty spaces give the longest of the three blank lines. The visible content
                // relies on placeholder(Modifier, true) rather than the text.
                Text(
                    " ".repeat(60),
                    placeholder(Modifier, true),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Another blank line, shorter than SpacerTextLambda5.
     */
    object SpacerTextLambda6 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        888352342,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-6.<anonymous> (ApplicableListItem.kt:172)"
                    )
                }
                // Forty spaces, so this line sits between the 60-space and 30-space lines in
                // width.
                Text(
                    " ".repeat(40),
                    placeholder(Modifier, true),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * The shortest blank text line.
     */
    object SpacerTextLambda7 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1197490473,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-7.<anonymous> (ApplicableListItem.kt:186)"
                    )
                }
                // Thirty spaces under the same placeholder modifier as the other two blank lines.
                Text(
                    " ".repeat(30),
                    placeholder(Modifier, true),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Emits no UI at all. It still does the skip check and opens and closes a trace section, so it
     * can fill a required slot with nothing.
     */
    object EmptyLambda8 : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1011634008,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-8.<anonymous> (ApplicableListItem.kt:193)"
                    )
                }
                // With tracing on, this closes the section opened just above even though nothing
                // was emitted in between.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Emits one placeholder shape through h_2.a. The scope parameter is unused.
     */
    object CouponItemLambda9 : (ItemScope, Composer, Int) -> Unit {
        override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2014243277,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.applicable.ComposableSingletons\$ApplicableListItemKt.lambda-9.<anonymous> (ApplicableListItem.kt:178)"
                    )
                }
                // The modifier is built inside-out: j0_2.t with Dp.of(40) first, then clip to
                // roundedShape(Dp.of(8)), then placeholder(..., true) last. Reordering these calls
                // changes the order of the chain.
                h_2.a(
                    placeholder(
                        clip(
                            j0_2.t(
                                Modifier,
                                Dp.of(40)
                            ),
                            roundedShape(
                                Dp.of(8)
                            )
                        ),
                        true
                    ),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
