/*
 * Renders the body of a navigable form section that lists the option-2 values of a product variant
 * form. After a title spacer, an AnimatedContent keyed on the form's option-2 value list switches
 * between an empty-state message and a flow row of blue tags, one per value. Each tag shows the
 * value's text and a close icon. Tapping either the tag or its icon calls addVariantValue on the
 * form with the Sub tab and that tag's value. The values drawn come from the list handed to the
 * content lambda, not from a fresh read of the form.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package editor.variant.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState
import app.ui.component.Tag
import app.ui.component.TagCloseIcon
import app.ui.component.TagColor
import app.ui.component.TagFlowRow
import ui.form.NavigableFormSectionContentScope

/**
 * Holds only the form. Every composition that is not skipped reads the current option-2 value list
 * from it, so the same instance keeps working while that list changes.
 */
class VariantValuesSection(
    private val form: ProductVariantForm,
) : Function3<NavigableFormSectionContentScope, Composer, Int, Unit> {

    /**
     * Called by the section with its content scope. The dirty value built at the start is the
     * change state used to decide skipping, and its scope bits are forwarded to titleSpacer.
     */
    override fun invoke(scope: NavigableFormSectionContentScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not already stated whether the scope changed, the composer is asked
        // and the answer is merged into dirty. A caller that has already decided keeps its own
        // bits.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // A skipping pass with unchanged input returns before tracing and before any child is
        // emitted, so the earlier spacer and content stay on screen.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                981343342,
                dirty,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:409)",
            )
        }

        // The spacer is emitted before the animated content, so it stays in place while the value
        // area below it switches.
        scope.titleSpacer(
            composer = composer,
            changed = (dirty and 14) or NavigableFormSectionContentScope.`$stable`,
        )
        // The form's list is the target state. During a transition the content lambda may be
        // called with the outgoing list as well as the incoming one, so it draws only the list it
        // is given.
        composer.call { AnimatedContent(
            targetState = form.variantOption2Values,
            modifier = null,
            transitionSpec = null,
            contentAlignment = null,
            label = "variant option 1 values visibility",
            contentKey = null,
            content = rememberComposableLambda(
                250436340,
                true,
                { scope1: AnimatedContentScope, values: SnapshotStateList<VariantLevelMetaFormState>, composer1: Composer, changed1: Int ->
                    if (isTraceInProgress()) {
                        traceEventStart(
                            250436340,
                            changed1,
                            -1,
                            "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:414)",
                        )
                    }

                    // This group wraps only the empty-state text. The else branch closes it at
                    // once, so on every path exactly one group is opened and closed before the
                    // tags are emitted.
                    composer1.startReplaceableGroup(-1960368082)
                    // For example, an empty list shows the message from TextIds.emptyValuesText,
                    // and a list of two values shows a row of two tags instead.
                    if (values.isEmpty()) {
                        Text(
                            text = stringResource(
                                TextIds.emptyValuesText,
                                composer1,
                                0,
                            ),
                            composer = composer1,
                            changed = 0,
                            changed1 = 0,
                            defaults = 131070,
                        )
                        composer1.endReplaceableGroup()
                    } else {
                        composer1.endReplaceableGroup()
                        // TagFlowRow lays out the tags. Its row content is a remembered composable
                        // lambda, so the composer can reuse it across recompositions instead of
                        // treating it as new input.
                        TagFlowRow(
                            horizontalSpacing = null,
                            verticalSpacing = 0,
                            tagRowContent = rememberComposableLambda(
                                903226365,
                                true,
                                { flowRowScope: FlowRowScope, composer2: Composer, changed2: Int ->
                                    if ((changed2 and 81) == 16 && composer2.skipping) {
                                        composer2.skipToGroupEnd()
                                    } else {
                                        if (isTraceInProgress()) {
                                            traceEventStart(
                                                903226365,
                                                changed2,
                                                -1,
                                                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:420)",
                                            )
                                        }
                                        // Tags follow the list's order. Each tag sits in a movable
                                        // group keyed by value2, so the composer matches each tag
                                        // to its value rather than its position when values are
                                        // inserted, removed or reordered. Each iteration reads
                                        // level.value2 for the key, the text and both click
                                        // handlers.
                                        values.forEach { level ->
                                            composer2.startMovableGroup(
                                                -786905231,
                                                level.value2,
                                            )
                                            Tag(
                                                tagColor = TagColor.Blue,
                                                tagBackgroundColor = null,
                                                trailingComposeIcon = rememberComposableLambda(
                                                    -609242788,
                                                    true,
                                                    { tagCloseIcon: TagCloseIcon, composer3: Composer, changed3: Int ->
                                                        var dirty3 = changed3
                                                        // The trailing icon lambda repeats the change check
                                                        // for its own icon scope, so the close icon can be
                                                        // skipped on its own without redrawing the rest of
                                                        // the tag.
                                                        if ((changed3 and 14) == 0) {
                                                            dirty3 = dirty3 or if (composer3.changed(tagCloseIcon)) 4 else 2
                                                        }
                                                        if ((dirty3 and 91) == 18 && composer3.skipping) {
                                                            composer3.skipToGroupEnd()
                                                        } else {
                                                            if (isTraceInProgress()) {
                                                                traceEventStart(
                                                                    -609242788,
                                                                    dirty3,
                                                                    -1,
                                                                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:432)",
                                                                )
                                                            }

                                                            // The icon is drawn without a circular background.
                                                            // Its click lambda captures this iteration's level
                                                            // and makes the same addVariantValue call as the
                                                            // tag's own onClick, so either tap has the same
                                                            // effect on the form.
                                                            tagCloseIcon.closeIcon(
                                                                modifier = null,
                                                                isBackgroundCircle = false,
                                                                onClick = {
                                                                    form.addVariantValue(
                                                                        pageTab = ProductPageTab.Sub,
                                                                        value = level.value2,
                                                                    )
                                                                },
                                                                composer = composer3,
                                                                changed = (TagCloseIcon.`$stable` shl 9) or ((dirty3 shl 9) and 7168),
                                                                changed1 = 3,
                                                            )

                                                            if (isTraceInProgress()) {
                                                                traceEventEnd()
                                                            }
                                                        }
                                                    },
                                                    composer2,
                                                    54,
                                                ),
                                                leadingComposeIcon = null,
                                                customContent = rememberComposableLambda(
                                                    -641076586,
                                                    true,
                                                    { boxScope: BoxScope, composer3: Composer, changed3: Int ->
                                                        if ((changed3 and 81) == 16 && composer3.skipping) {
                                                            composer3.skipToGroupEnd()
                                                        } else {
                                                            if (isTraceInProgress()) {
                                                                traceEventStart(
                                                                    -641076586,
                                                                    changed3,
                                                                    -1,
                                                                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:439)",
                                                                )
                                                            }

                                                            // The value text is shown as it is, with no trimming
                                                            // or length limit applied here.
                                                            Text(
                                                                text = level.value2,
                                                                composer = composer3,
                                                                changed = 0,
                                                                changed1 = 0,
                                                                defaults = 131070,
                                                            )

                                                            if (isTraceInProgress()) {
                                                                traceEventEnd()
                                                            }
                                                        }
                                                    },
                                                    composer2,
                                                    54,
                                                ),
                                                onClick = {
                                                    form.addVariantValue(
                                                        pageTab = ProductPageTab.Sub,
                                                        value = level.value2,
                                                    )
                                                },
                                                modifier = null,
                                                showOnlyIcon = false,
                                                requiredSmallIcons = true,
                                                composer = composer2,
                                                changed = 906169344,
                                                changed1 = 214,
                                            )
                                            // Closes the movable group opened for this value
                                            // before the next iteration opens its own, keeping the
                                            // groups paired one to one with the tags.
                                            composer2.endMovableGroup()
                                        }

                                        if (isTraceInProgress()) {
                                            traceEventEnd()
                                        }
                                    }
                                },
                                composer1,
                                54,
                            ),
                            composer = composer1,
                            changed = 384,
                            changed1 = 3,
                        )
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                composer,
                54,
            ),
            composer = composer,
            changed = 1597440,
            changed1 = 46,
        ) }

        // Closes the trace opened at the top. Like the matching start, it is reached only when the
        // body was not skipped.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
