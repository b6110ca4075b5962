/*
 * Holds a set of composable lambdas as fields of one object; each is built once by c_2.c from a
 * fixed Int key and a body, then handed out as slot content. Two of them, lambda487476014 and
 * lambda_1793587867, emit a column node and fill it with SectionHeader, FormSection and
 * NavigableFormSection calls whose slots are the other fields. The rest emit a text string, a
 * button, a box with text, or nothing. Each body either runs or calls skipToGroupEnd, based on its
 * change bitmask and composer.skipping. Fields named inside a body are read only when that body
 * runs, so no body may run before the object's initializer has finished.
 */
package ui.form

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.j_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import app.ui.component.ButtonStyle
import app.ui.component.TextButton
import app.ui.contentFrame
import app.ui.sectionFrame
import androidx.compose.foundation.layout.ColumnScope
import k3.h_2
import app.compose.internal.c_2
import s0.z3_2
import androidx.compose.ui.graphics.Color
import java.util.Locale

/**
 * Each field holds one lambda instance for as long as the object lives. The Int passed to c_2.c
 * matches the number in the field name, with a leading minus written as an underscore, and the key
 * given to traceEventStart.
 */
object SectionSingletons {
    /**
     * Body for the last FormSection in lambda_1793587867. The ColumnScope receiver is ignored; the
     * body emits a box and then a line of text.
     */
    internal val lambda1665351892: (ColumnScope, Composer, Int) -> Unit = c_2.c(1665351892, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            // Tracing is checked again before traceEventEnd, so a start and an end are only
            // emitted while a trace is in progress.
            if (isTraceInProgress()) traceEventStart(1665351892, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-14.<anonymous> (Section.kt:239)")
            // The modifier chain is built inside out: e_2.b gets the ratio, j0_2.h wraps that, and
            // the result is clipped to a RoundedCornerShape with an h_2.g(8.0f) radius. b_2.d then
            // gets Color.LightGray, and the chain goes to h_2.a.
            androidx.compose.foundation.layout.h_2.a(b_2.d(j0_2.h(androidx.compose.foundation.layout.e_2.b(Modifier, 1.7777778f, false, 2, null), 0.0f, 1, null).clip(RoundedCornerShape(h_2.g(8.0f).dp)), Color.LightGray, null, 2, null), composer, 0)
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping keeps whatever the previous run emitted for this group and moves the
            // composer past it, so nothing inside is re-executed.
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Title slot for the last FormSection in lambda_1793587867.
     */
    internal val lambda828139840: (Composer, Int) -> Unit = c_2.c(828139840, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(828139840, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-13.<anonymous> (Section.kt:237)")
            // Locale.ROOT makes the upper-casing the same on every device locale. The string is
            // upper-cased again on each run of the body, not cached.
            z3_2.b("Hello world!".uppercase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Passed as the fourth argument of the first SectionHeader in lambda_1793587867.
     */
    internal val lambda1078606312: (Composer, Int) -> Unit = c_2.c(1078606312, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1078606312, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-2.<anonymous> (Section.kt:205)")
            z3_2.b("VARIANT SECTION", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    internal val lambda1064757665: (Composer, Int) -> Unit = c_2.c(1064757665, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1064757665, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-7.<anonymous> (Section.kt:216)")
            z3_2.b("Section title", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Passed as the third argument of the first SectionHeader in lambda_1793587867.
     */
    internal val lambda1213189001: (Composer, Int) -> Unit = c_2.c(1213189001, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1213189001, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-1.<anonymous> (Section.kt:206)")
            z3_2.b("TRAILING", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Title slot for the second FormSection in lambda_1793587867. Its body emits no UI, only the
     * trace calls, so that section gets a title slot that renders nothing.
     */
    internal val lambda1301375490: (Composer, Int) -> Unit = c_2.c(1301375490, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1301375490, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-5.<anonymous> (Section.kt:212)")
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Passed as the fourth argument of the second SectionHeader in lambda_1793587867.
     */
    internal val lambda1670112145: (Composer, Int) -> Unit = c_2.c(1670112145, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1670112145, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-12.<anonymous> (Section.kt:233)")
            z3_2.b("SUB-VARIANT SECTION", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Content of the compact TextButton in lambda_2139909902. The ButtonRowScope receiver is
     * ignored.
     */
    internal val lambda1972705642: (ButtonRowScope, Composer, Int) -> Unit = c_2.c(1972705642, false) { _: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1972705642, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-10.<anonymous> (Section.kt:229)")
            z3_2.b("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Content slot of the eight-argument FormSection call in lambda_1793587867.
     */
    internal val lambda2078708536: (ColumnScope, Composer, Int) -> Unit = c_2.c(2078708536, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(2078708536, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-9.<anonymous> (Section.kt:219)")
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Content slot of the FormSection whose title slot is the empty lambda1301375490.
     */
    internal val lambda2138587542: (ColumnScope, Composer, Int) -> Unit = c_2.c(2138587542, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(2138587542, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-6.<anonymous> (Section.kt:213)")
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Passed as the second argument of the eight-argument FormSection, next to the "Section title"
     * slot.
     */
    internal val lambda_1739640926: (Composer, Int) -> Unit = c_2.c(-1739640926, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-1739640926, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-8.<anonymous> (Section.kt:217)")
            z3_2.b("Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Title slot with a SectionTitleScope receiver, used by the FormSection inside
     * lambda487476014. It draws a text and then the scope's Badge.
     */
    internal val lambda2110373649: (SectionTitleScope, Composer, Int) -> Unit = c_2.c(2110373649, false) { scope: SectionTitleScope, composer: Composer, changed: Int ->
        var dirty = changed
        // When the scope's three-bit field (mask 14) is 0, nothing is known about it yet, so
        // composer.changed decides. The field becomes 4 if the scope changed and 2 if it did not.
        if ((dirty and 14) == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        // Example: with changed = 16 and an unchanged scope, dirty = 18, and 18 and 91 = 18, so
        // the body may skip. With changed = 0, dirty = 2, and 2 and 91 = 2, so the body runs.
        if ((dirty and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(2110373649, dirty, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-20.<anonymous> (Section.kt:468)")
            z3_2.b("New Item!", d0_2.m(Modifier, 0.0f, 0.0f, h_2.g(4.0f), 0.0f, 11, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            // Shifting by 3 moves the scope's field into the next three-bit slot, which Badge
            // reads for its receiver. For example, dirty = 4 gives 4 shl 3 = 32, and 32 and 112 =
            // 32.
            scope.Badge(null, composer, (dirty shl 3) and 112, 1)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (SectionTitleScope, Composer, Int) -> Unit

    /**
     * Content slot of the FormSection inside lambda487476014. It draws the scope's Divider and
     * then a text.
     */
    internal val lambda_580775544: (SectionContentScope, Composer, Int) -> Unit = c_2.c(-580775544, false) { scope: SectionContentScope, composer: Composer, changed: Int ->
        var dirty = changed
        // The same scope check as in lambda2110373649: 4 if composer.changed(scope) reports a
        // change, 2 otherwise.
        if ((dirty and 14) == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        if ((dirty and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-580775544, dirty, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-21.<anonymous> (Section.kt:475)")
            // Only the scope's field (mask 14) is passed on, because Divider takes no other
            // parameters here.
            scope.Divider(composer, dirty and 14)
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (SectionContentScope, Composer, Int) -> Unit

    /**
     * Emits one column node that holds a NavigableFormSection and then a FormSection, in that
     * order. The column gets AppColors.paletteColor9 through b_2.d and an h_2.g(16.0f) value
     * through d0_2.i.
     */
    internal val lambda487476014: (Composer, Int) -> Unit = c_2.c(487476014, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(487476014, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-22.<anonymous> (Section.kt:449)")
            val base = Modifier
            val modifier = d0_2.i(b_2.d(base, AppColors.paletteColor9, null, 2, null), h_2.g(16.0f))
            // Column layout node
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(androidx.compose.foundation.layout.d_2.a.h(), Alignment.Start, composer, 0)
            // The hash identifies this position in the composition. It is written to the node
            // further down, but only when it differs.
            val compositeKeyHash = j_2.a(composer, 0)
            // The current composition locals are captured here and set on the node, so the layout
            // sees the same locals as this body.
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeCompanion = p2.g_2.m0
            val constructor = nodeCompanion.a()
            // A node can only be emitted through an Applier. If the applier has any other type,
            // j_2.c() is called before any node work.
            if (composer.applier !is Applier<*>) {
                j_2.c()
            }
            // startReusableNode opens a node group that must be closed by endNode. Without the
            // matching endNode, every later group would nest inside this node.
            composer.startReusableNode()
            // On first composition a new node is created with the companion's constructor. On
            // recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            // Each c4_2.c call pairs a value with one of the companion's setters. The measure
            // policy and the locals are set before the modifier.
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash setter runs only on insert or when the remembered hash differs. An
            // unchanged position leaves the node untouched.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materialized, nodeCompanion.f())
            val columnScope = c0.g_2.a
            val frameModifier = sectionFrame(base, 0.0f, sectionPadding, 0.0f, null, 13, null)
            // The empty lambda is passed as the second argument. The frame modifier comes from
            // sectionFrame with sectionPadding, and the content slot is lambda_1925583156.
            NavigableFormSection(lambda1311539735, {}, frameModifier, true, null, null, lambda_1925583156, composer, 1575990, 48)
            val contentModifier = contentFrame(base, 0.0f, 0.0f, null, 7, null)
            // Title, modifier, title-scope slot and content-scope slot, in that order. The
            // children appear in the column in the order they are called.
            FormSection(lambda1156055674, contentModifier, lambda2110373649, lambda_580775544, composer, 3462, 0)
            // Closes the node opened by startReusableNode.
            composer.endNode()
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Emits one column node holding two SectionHeader calls and four FormSection calls. Each
     * call's slots are other fields of this object.
     */
    internal val lambda_1793587867: (Composer, Int) -> Unit = c_2.c(-1793587867, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-1793587867, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-15.<anonymous> (Section.kt:199)")
            val base = Modifier
            // The column gets AppColors.paletteColor9 through b_2.d and an h_2.g(8.0f) value
            // through d0_2.k.
            val modifier = d0_2.k(b_2.d(base, AppColors.paletteColor9, null, 2, null), 0.0f, h_2.g(8.0f), 1, null)
            // Column layout node
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(androidx.compose.foundation.layout.d_2.a.h(), Alignment.Start, composer, 0)
            val compositeKeyHash = j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeCompanion = p2.g_2.m0
            val constructor = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                j_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materialized, nodeCompanion.f())
            val columnScope = c0.g_2.a
            // The first header: lambda1213189001 ("TRAILING") is the third argument and
            // lambda1078606312 ("VARIANT SECTION") is the fourth.
            SectionHeader(null, false, lambda1213189001, lambda1078606312, composer, 3456, 3)
            // These two FormSection calls differ only in their title slot. The second one,
            // lambda1301375490, renders nothing.
            FormSection(lambda170961049, null, null, null, lambda_2058332883, composer, 24582, 14)
            FormSection(lambda1301375490, null, null, null, lambda2138587542, composer, 24582, 14)
            // Uses the wider FormSection parameter list, so it can take the "Description" slot as
            // its second argument.
            FormSection(lambda1064757665, lambda_1739640926, null, null, null, null, null, lambda2078708536, composer, 12582966, 124)
            // The second header puts the compact "Remove" button of lambda_2139909902 in the third
            // argument.
            SectionHeader(null, false, lambda_2139909902, lambda1670112145, composer, 3504, 1)
            val frameModifier = sectionFrame(base, 0.0f, sectionPadding, 0.0f, null, 13, null)
            // The last section gets the sectionFrame modifier, and its content slot draws a box
            // above the text.
            FormSection(lambda828139840, frameModifier, null, null, lambda1665351892, composer, 24582, 12)
            composer.endNode()
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Emits one TextButton with an empty click handler, ButtonStyle.Compact and the "Remove"
     * content of lambda1972705642.
     */
    internal val lambda_2139909902: (Composer, Int) -> Unit = c_2.c(-2139909902, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-2139909902, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-11.<anonymous> (Section.kt:225)")
            val style = ButtonStyle.Compact
            // The TextButton call is wrapped in composer.call, unlike the direct calls elsewhere
            // in this object.
            composer.call { TextButton({}, null, false, null, null, style, null, null, lambda1972705642, composer, 100859910, 222) }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Ignores its first argument. It has no skip branch, so whenever it is invoked it reruns its
     * body in full.
     */
    internal val lambda480742084: (t.b_2, ((SectionContentScope, Composer, Int) -> Unit)?, Composer, Int) -> Unit = c_2.c(480742084, false) { _: t.b_2, content: ((SectionContentScope, Composer, Int) -> Unit)?, composer: Composer, changed: Int ->
        if (isTraceInProgress()) traceEventStart(480742084, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-16.<anonymous> (Section.kt:356)")
        // With null content no node is emitted, and only the trace calls run.
        if (content != null) {
            val modifier = j0_2.h(Modifier, 0.0f, 1, null)
            // Column layout node
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(androidx.compose.foundation.layout.d_2.a.h(), Alignment.Start, composer, 0)
            val compositeKeyHash = j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeCompanion = p2.g_2.m0
            val constructor = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                j_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materialized, nodeCompanion.f())
            val columnScope = c0.g_2.a
            // SectionContentScope is passed as the receiver. The bits outside mask 112 are
            // replaced by 6. For a content lambda such as lambda_580775544, 6 and 14 = 6, which is
            // nonzero, so composer.changed is not asked about the scope.
            content.invoke(SectionContentScope, composer, (changed and 112) or 6)
            composer.endNode()
        }
        // The trace end runs on both paths, so a started trace is closed whether or not content
        // was null.
        if (isTraceInProgress()) traceEventEnd()
    } as (t.b_2, ((SectionContentScope, Composer, Int) -> Unit)?, Composer, Int) -> Unit

    /**
     * Title slot of the NavigableFormSection in lambda487476014.
     */
    internal val lambda1311539735: (Composer, Int) -> Unit = c_2.c(1311539735, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1311539735, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-17.<anonymous> (Section.kt:456)")
            z3_2.b("Hello world!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Content slot of the NavigableFormSection in lambda487476014. It uses the same scope bitmask
     * handling as lambda_580775544.
     */
    internal val lambda_1925583156: (SectionContentScope, Composer, Int) -> Unit = c_2.c(-1925583156, false) { scope: SectionContentScope, composer: Composer, changed: Int ->
        var dirty = changed
        if ((dirty and 14) == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        if ((dirty and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-1925583156, dirty, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-18.<anonymous> (Section.kt:460)")
            // Draws the Divider before the text, so the divider appears above it.
            scope.Divider(composer, dirty and 14)
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (SectionContentScope, Composer, Int) -> Unit

    /**
     * Title slot of the FormSection in lambda487476014.
     */
    internal val lambda1156055674: (Composer, Int) -> Unit = c_2.c(1156055674, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1156055674, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-19.<anonymous> (Section.kt:466)")
            z3_2.b("Hello world! 2", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Title slot of the first FormSection in lambda_1793587867.
     */
    internal val lambda170961049: (Composer, Int) -> Unit = c_2.c(170961049, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(170961049, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-3.<anonymous> (Section.kt:209)")
            z3_2.b("SECTION TITLE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * The ColumnScope receiver is not used. Only mask 81 against 16 and the composer decide whether the
     * text is re-emitted.
     */
    internal val lambda_2058332883: (ColumnScope, Composer, Int) -> Unit = c_2.c(-2058332883, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-2058332883, changed, -1, "com.example.app.core.ui.component.form.ComposableSingletons\$SectionKt.lambda-4.<anonymous> (Section.kt:210)")
            // Receives the same string as the other content slots in this object, so those
            // sections differ only in their titles and modifiers.
            z3_2.b("Lorem ipsum Lorem ipsum Lorem ipsum...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit
}
