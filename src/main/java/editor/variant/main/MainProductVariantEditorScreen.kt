/*
 * Builds the variant section of a product editor as a chain of function objects, each one the
 * content of the next. VariantAnimatedContent places a FormSection whose icon toggles the shared
 * visible state, and VariantFormSectionContent passes isExpanded(visible) to t.d_2.d.
 * VariantEditorColumnContent emits a top-aligned column holding a spacer and a FlowRow, and
 * VariantFlowRowContent adds one ProductVariantMainEditorItem per entry of form.variants. Every
 * class receives form, launcher and levelState through its constructor and hands them down
 * unchanged, so all items read and write the same states. Each item pairs an upload slot driven by
 * the variant's progression with the variant's name, and invoking the slot's handler records that
 * variant in levelState before calling the launcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package editor.variant.main

import android.net.Uri

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

import c.h_2

import designsystem.formSectionPadding

import ui.form.FormSection
import ui.form.NavigableFormSectionContentScope
import ui.form.NavigableFormSectionIconScope

import app.common2.UploadProgression

import resources.VariantStrings

import s0.z3_2

import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState

import app.product.image.ProductVariantImageUploadSlot
import app.product.image.ProductVariantMainEditorItem

/**
 * Holds the visible state, form, launcher and levelState from its caller; its invoke has no skip
 * check, so it places FormSection again on every call.
 */
internal class VariantAnimatedContent(
    private val visible: MutableState<Boolean>,
    private val scope: ColumnScope,
    private val form: ProductVariantForm,
    private val launcher: h_2<e.f_2, Uri>,
    private val levelState: MutableState<VariantLevelMetaFormState>
) : (t.e_2, Composer, Int) -> Unit {

    override operator fun invoke(animatedVisibilityScope: t.e_2, composer: Composer, changed: Int) {
        // Trace start and end are both guarded by isTraceInProgress, so nothing is recorded unless
        // a trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                -547347621,
                changed,
                -1,
                "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:263)"
            )
        }
        // animateContentSize comes before formSectionPadding, so the animated size includes the
        // padded area and size changes of the content below are animated instead of jumping.
        val modifier: Modifier = Modifier.animateContentSize().formSectionPadding()
        // FormSection gets the title, the modifier, the icon content and the body content; the
        // icon content only calls ToggleSection with visible, so the header icon and the body read
        // the same MutableState.
        FormSection(
            VariantStrings.sectionTitle(),
            modifier,
            l1.c_2.e(
                312459662,
                true,
                { iconScope: NavigableFormSectionIconScope, iconComposer: Composer, _: Int ->
                    iconComposer.call { iconScope.ToggleSection(visible) }
                },
                composer,
                54
            ),
            l1.c_2.e(
                1794632951,
                true,
                VariantFormSectionContent(
                    scope,
                    visible,
                    form,
                    launcher,
                    levelState
                ),
                composer,
                54
            ),
            composer,
            3462,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Wraps the section body; it is the only class here that compares its scope argument with the
 * previous one before deciding whether to skip.
 */
private class VariantFormSectionContent(
    private val scope: ColumnScope,
    private val visible: MutableState<Boolean>,
    private val form: ProductVariantForm,
    private val launcher: h_2<e.f_2, Uri>,
    private val levelState: MutableState<VariantLevelMetaFormState>
) : (NavigableFormSectionContentScope, Composer, Int) -> Unit {

    override fun invoke(
        formSectionScope: NavigableFormSectionContentScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Scope stability is not known yet: record whether it changed.
        if ((dirty and 14) == 0) {
            // When the caller left the scope's bits at 0, composer.changed decides them: 4 marks a
            // different scope, 2 the same one as last time.
            dirty = dirty or if (composer.changed(formSectionScope)) 4 else 2
        }
        // Skips only when the masked flags are exactly 18 and the composer is skipping: 16 from
        // the caller plus 2 for an unchanged scope gives 18, so the body is skipped; a changed
        // scope sets 4, which the mask 91 drops, leaving 16, so the body runs.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1794632951,
                    dirty,
                    -1,
                    "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:274)"
                )
            }
            // The expanded flag is recomputed from visible every time this body runs, so a toggle
            // from the header icon reaches t.d_2.d on the next run.
            t.d_2.d(
                scope,
                isExpanded(
                    visible
                ),
                null,
                null,
                null,
                null,
                l1.c_2.e(
                    -700956385,
                    true,
                    VariantEditorColumnContent(
                        formSectionScope,
                        form,
                        launcher,
                        levelState
                    ),
                    composer,
                    54
                ),
                composer,
                1572864,
                30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * Emits the column by hand instead of through a Column call; startReusableNode at the top must be
 * matched by endNode after the FlowRow, and every call in between emits children of this node.
 */
private class VariantEditorColumnContent(
    private val scope: NavigableFormSectionContentScope,
    private val form: ProductVariantForm,
    private val launcher: h_2<e.f_2, Uri>,
    private val levelState: MutableState<VariantLevelMetaFormState>
) : (t.e_2, Composer, Int) -> Unit {

    /**
     * Like VariantAnimatedContent.invoke, this body has no skip check and emits the column node on
     * every call.
     */
    override operator fun invoke(animatedVisibilityScope: t.e_2, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -700956385,
                changed,
                -1,
                "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:275)"
            )
        }
        val modifier: Modifier = Modifier
        val arrangement = Arrangement
        // Top arrangement with Start alignment stacks the spacer and the FlowRow from the top
        // edge, both aligned to the start edge.
        val measurePolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val nodeCompanion = p2.g_2.m0
        val factory = nodeCompanion.a()
        // Emit the column layout node.
        if (composer.applier !is Applier<*>) {
            // Reached only when the applier check fails, before any node is started.
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on later passes useNode reuses the existing
        // one, so the setters below run against it either way.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Measure policy, local map, key hash and modifier are set on the node in that order.
        val updater = Updater<Any>(composer)
        updater.set(measurePolicy, nodeCompanion.e())
        updater.set(localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // Hand the key hash to the node only when it is new or changed.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            // Remembering the hash before applying it means an equal hash on a later pass skips
            // the apply call entirely.
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, nodeCompanion.f())
        val columnScope = c0.g_2.a
        // The spacer is emitted before the FlowRow, so it sits above the variant items in the
        // column.
        scope.SectionSpacer(composer, NavigableFormSectionContentScope.STABILITY)
        // Items are spaced by k3.h_2.g(12) in the second argument and k3.h_2.g(8) in the third;
        // the items themselves come from VariantFlowRowContent.
        FlowLayoutKt.FlowRow(
            null,
            arrangement.spacedBy(k3.h_2.g(12)),
            arrangement.spacedBy(k3.h_2.g(8)),
            0,
            0,
            null,
            l1.c_2.e(
                -90233628,
                true,
                VariantFlowRowContent(
                    form,
                    launcher,
                    levelState
                ),
                composer,
                54
            ),
            composer,
            1573296,
            57
        )
        // Must stay after the FlowRow call so the row is emitted inside the column node opened
        // above.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Turns form.variants into items; it holds no state of its own and only passes launcher and
 * levelState on to each item's upload slot.
 */
private class VariantFlowRowContent(
    private val form: ProductVariantForm,
    private val launcher: h_2<e.f_2, Uri>,
    private val levelState: MutableState<VariantLevelMetaFormState>
) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body unless the composer is skipping and the masked flags equal 16; mask 81
        // keeps the values 1, 16 and 64, so a caller value of 16 can skip while 17 or 80 reruns.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -90233628,
                    changed,
                    -1,
                    "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:281)"
                )
            }
            // One item per variant in list order; an empty form.variants leaves the FlowRow with
            // no children, and each item captures its own level.
            for (level in form.variants) {
                // The item takes the upload slot content first and the title content second; the
                // keys 1608149334 and 1875481653 match the trace keys in VariantProgressionContent
                // and VariantTitleContent.
                composer.call { ProductVariantMainEditorItem(
                    l1.c_2.e(
                        1608149334,
                        true,
                        VariantProgressionContent(
                            level,
                            launcher,
                            levelState
                        ),
                        composer,
                        54
                    ),
                    l1.c_2.e(
                        1875481653,
                        true,
                        VariantTitleContent(level),
                        composer,
                        54
                    ),
                    null,
                    composer,
                    54,
                    4
                ) }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds the upload slot of one variant from its level, the shared launcher and levelState.
     */
    private class VariantProgressionContent(
        private val level: VariantLevelMetaFormState,
        private val launcher: h_2<e.f_2, Uri>,
        private val levelState: MutableState<VariantLevelMetaFormState>
    ) : (Composer, Int) -> Unit {

        override operator fun invoke(composer: Composer, changed: Int) {
            // Same skip test with mask 11 (values 1, 2 and 8): a caller value of 2 while skipping
            // reuses the previous output, while 3 or 10 forces a rerun.
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1608149334,
                        changed,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:284)"
                    )
                }
                // A new VariantImageClickHandler bound to this level is built on each run, and
                // UploadProgression.STABILITY is passed where the other calls pass literal flags.
                composer.call { ProductVariantImageUploadSlot(
                    level.progression,
                    VariantImageClickHandler(
                        level,
                        launcher,
                        levelState
                    ),
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    UploadProgression.STABILITY,
                    508
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        /**
         * Remembers which level its slot belongs to, so invoking it from any item selects that
         * item's own variant.
         */
        private class VariantImageClickHandler(
            private val level: VariantLevelMetaFormState,
            private val launcher: h_2<e.f_2, Uri>,
            private val levelState: MutableState<VariantLevelMetaFormState>
        ) : () -> Unit {
            override fun invoke() {
                // The selection is written before the launch call, so levelState already holds
                // this level when the launcher is called.
                setSelectedVariant(levelState, level)
                // Open the picker restricted to images.
                launcher.a(e.g_2.a(f.f_2.c_2.a))
            }
        }
    }

    /**
     * Builds the name part of one variant's item from level.name.
     */
    private class VariantTitleContent(private val level: VariantLevelMetaFormState) : (Composer, Int) -> Unit {

        override operator fun invoke(composer: Composer, changed: Int) {
            // Uses the same mask 11 and value 2 as VariantProgressionContent, but tests the skip
            // case first and runs the body in the else branch.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1875481653,
                        changed,
                        -1,
                        "com.example.shopapp.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:297)"
                    )
                }
                // Apart from level.name, each argument is a literal or the result of h3.t_2.a.b(),
                // so level.name is the only per-variant input.
                z3_2.b(
                    level.name,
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
                    h3.t_2.a.b(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120830
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
