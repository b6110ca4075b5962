/*
 * Content of the form section for the coupon's storefront display status. It draws the section
 * label, then a title line whose inline slot holds a learn-more button, then an animated hint that
 * appears while state.cart holds an entry for CouponFormField.VisibleAtStorefront. The constructor
 * captures the column scope, state, tracker, context and source once. Each nested lambda
 * (LearnMoreLinkContent, AnimatedHintContent) is built from these same objects, so clicks and
 * hints reach the same state and analytics source.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import app.campaigns.StringRes
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import androidx.compose.ui.unit.sp
import s0.z3_2
import ui.form.NavigableFormSectionContentScope

class CouponDisplayFormSection(
    private val scope: ColumnScope,
    private val state: GalvoLixState,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val source: String,
) : (NavigableFormSectionContentScope, Composer, Int) -> Unit {

    override fun invoke(formSection: NavigableFormSectionContentScope, composer: Composer, previousFlags: Int) {
        var flags = previousFlags
        // If the caller gave no information about formSection, ask the composer whether it changed
        // and record the answer in flags before the skip check uses them.
        if ((flags and 14) == 0) {
            flags = flags or if (composer.changed(formSection)) 4 else 2
        }
        // The whole body is skipped only when the flags report unchanged inputs and the composer
        // allows skipping; otherwise every step below runs again.
        if ((flags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -427667599,
                    flags,
                    -1,
                    "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:487)"
                )
            }
            formSection.Label(composer, (flags and 14) or NavigableFormSectionContentScope.tag)
            // Title followed by an inline "*" slot that hosts the learn-more link
            composer.startReplaceGroup(-1555545439)
            val builder = AnnotatedString.Builder()
            builder.append(stringResource(StringRes.couponDisplayStatusTitle, composer, 0))
            // The two spaces separate the title from the inline slot. The "*" id appended next
            // must match the key of the inlineContent map passed below, or no button is placed
            // there.
            builder.append("  ")
            builder.appendInlineContent("*")
            val label = builder.toAnnotatedString()
            composer.endReplaceGroup()
            // The annotated label and a map from "*" to InlineTextContent are passed to z3_2.c.
            // The placeholder size is fixed at 102.sp by 24.sp, so the space kept for the
            // learn-more button does not follow the button's own measured size.
            z3_2.c(
                label,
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
                mapOf(
                    "*" to InlineTextContent(
                        Placeholder(102.sp, 24.sp, PlaceholderVerticalAlign.Companion.c()),
                        rememberComposableLambda(-321608879, true, LearnMoreLinkContent(analyticsTracker, context, source), composer, 54)
                    )
                ),
                null,
                null,
                null,
                composer,
                0,
                0,
                491518
            )
            // Visibility follows whether state.cart contains the VisibleAtStorefront key, so
            // removing that entry animates the hint away and adding it animates the hint in.
            AnimatedVisibility(
                scope,
                state.cart.containsKey(CouponFormField.VisibleAtStorefront),
                null,
                null,
                null,
                null,
                rememberComposableLambda(1697775689, true, AnimatedHintContent(state), composer, 54),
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
