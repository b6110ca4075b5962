/*
 * Holds ten composable lambdas, each built once when the object initializes by passing a fixed
 * group key and a body to c_2.c, which the onboarding screen then reuses as content slots. Their
 * bodies show a progress indicator, two navigation icon variants, three fixed dropdown labels, a
 * notice icon, a notice message whose layout result is handed to the banner scope, and a notice
 * title. Each body works the same way: it adds any per-argument change checks to the changed mask,
 * skips to the group end when nothing changed and the composer can skip, and otherwise wraps its
 * content in trace events while tracing is on. composableLambda10 reads composableLambda9 during
 * initialization, so their declaration order matters.
 */
package onboarding4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import component.CircularProgressIndicator
import app.ui.component.CtaSpacerHolder
import app.ui.component.PaddingModifiers
import androidx.compose.ui.unit.sp
import app.compose.internal.c_2
import resources.OnboardingDrawables
import resources.OnboardingStrings
import s0.o1_2
import s0.t1_2
import s0.z3_2
import s2.e_2
import s2.i_2
import app.ui.AppColors
import androidx.compose.ui.text.TextLayoutResult

// Composable lambda singletons used by the onboarding screen.
internal object OnboardingScreenComposables {
    /**
     * The trace key in the body repeats the group key given to c_2.c, and the result is cast to
     * the exact function type, so a mismatch fails as soon as the object initializes.
     */
    val composableLambda1 = c_2.c(-516761735, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-516761735, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-1.<anonymous> (OnboardingScreen.kt:152)")
            }
            CircularProgressIndicator(null, false, composer, 0, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the content emitted by the last run in place.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
    val composableLambda2 = c_2.c(1074760191, false) { navIconButtonScope: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var i = changed
        // Slot 0 (mask 14) is filled only when the caller left it empty. It gets 4 if the composer
        // sees a different scope and 2 if it sees the same one.
        if ((changed and 14) == 0) {
            i = i or (if (composer.changed(navIconButtonScope)) 4 else 2)
        }
        // Slot 1 (mask 112) gets the same treatment for contentDescription: 32 if it changed, 16
        // if not.
        if ((changed and 112) == 0) {
            i = i or (if (composer.changed(contentDescription)) 32 else 16)
        }
        // Mask 731 covers the force bit and three slots, and 146 is the all-unchanged pattern. For
        // example, changed=0 with a new scope and the same text gives i = 4 or 16 = 20, and 20 and
        // 731 = 16, which is not 146, so the body runs.
        if ((i and 731) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1074760191, i, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-2.<anonymous> (OnboardingScreen.kt:240)")
            }
            // The (i and 112) term passes on the contentDescription change bits already worked out
            // above, so the callee does not have to compare that string again.
            o1_2.a(e_2.c(OnboardingDrawables.navigationIcon, composer, 0), contentDescription, navIconButtonScope.withContentPadding(Modifier), 0L, composer, (i and 112) or 8, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (PaddingModifiers, String, Composer, Int) -> Unit
    /**
     * Matches composableLambda2 except for its group key and the secondaryNavigationIcon drawable.
     */
    val composableLambda3 = c_2.c(-1051603630, false) { navIconButtonScope: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var i = changed
        if ((changed and 14) == 0) {
            i = i or (if (composer.changed(navIconButtonScope)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            i = i or (if (composer.changed(contentDescription)) 32 else 16)
        }
        if ((i and 731) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1051603630, i, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-3.<anonymous> (OnboardingScreen.kt:281)")
            }
            o1_2.a(e_2.c(OnboardingDrawables.secondaryNavigationIcon, composer, 0), contentDescription, navIconButtonScope.withContentPadding(Modifier), 0L, composer, (i and 112) or 8, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (PaddingModifiers, String, Composer, Int) -> Unit
    val composableLambda4 = c_2.c(-1680020549, false) { dropdownMenuItemScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1680020549, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-4.<anonymous> (OnboardingScreen.kt:324)")
            }
            // The label is a literal, not a string resource, and its slot gets 6 in the changed
            // argument, whereas composableLambda9 passes 0 for its resource-derived text.
            z3_2.b("Delete draft", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Same shape as composableLambda4, with the "Prefill form" label.
     */
    val composableLambda5 = c_2.c(372088050, false) { dropdownMenuItemScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(372088050, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-5.<anonymous> (OnboardingScreen.kt:330)")
            }
            z3_2.b("Prefill form", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Same shape as composableLambda4, with the "Clear form" label.
     */
    val composableLambda6 = c_2.c(-403007501, false) { dropdownMenuItemScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-403007501, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-6.<anonymous> (OnboardingScreen.kt:336)")
            }
            z3_2.b("Clear form", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit
    val composableLambda7 = c_2.c(1248926494, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1248926494, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-7.<anonymous> (OnboardingScreen.kt:440)")
            }
            // Passes null for the description and modifier, and palette color 19 in the position
            // where the navigation lambdas pass 0L.
            o1_2.a(e_2.c(OnboardingDrawables.noticeIcon, composer, 0), null, null, AppColors.getPaletteColor19(), composer, 56, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
    /**
     * The scope slot is computed here as in composableLambda2, because the body captures
     * noticeBannerScope.
     */
    val composableLambda8 = c_2.c(1251008013, false) { noticeBannerScope: CtaSpacerHolder, composer: Composer, i: Int ->
        var it = i
        if ((it and 14) == 0) {
            it = it or (if (composer.changed(noticeBannerScope)) 4 else 2)
        }
        // Unlike the RowScope lambdas, this test includes the scope slot (mask 91 against pattern
        // 18), so a different scope always reruns the body.
        if ((it and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1251008013, it, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-8.<anonymous> (OnboardingScreen.kt:447)")
            }
            val uiText = i_2.c(OnboardingStrings.noticeMessage, composer, 0)
            // The replace group gives the remembered callback its own slot inside this lambda's
            // group.
            composer.startReplaceGroup(-301378421)
            // The text layout callback is remembered and only recreated when the banner scope changes.
            val changed = (it and 14) == 4
            var value = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, which is the case on first
            // composition. The callback is created then, or when the scope slot reads 4.
            if (changed || value === Composer.Empty) {
                // The lambda captures the current noticeBannerScope, which is why it must be
                // rebuilt when that scope changes.
                value = { result: TextLayoutResult -> noticeBannerScope.onTextLayout(result.o()) }
                composer.updateRememberedValue(value)
            }
            val onTextLayout = value as (TextLayoutResult) -> Unit
            composer.endReplaceGroup()
            // The remembered onTextLayout fills the argument position that every other text call
            // here leaves null.
            z3_2.b(uiText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout, null, composer, 0, 0, 98302)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (CtaSpacerHolder, Composer, Int) -> Unit
    /**
     * Shows the noticeTitle resource. composableLambda10 uses it as the content argument of
     * z3_2.a, not as a slot of its own.
     */
    val composableLambda9 = c_2.c(235819106, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(235819106, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-9.<anonymous> (OnboardingScreen.kt:462)")
            }
            z3_2.b(i_2.c(OnboardingStrings.noticeTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
    /**
     * As in the RowScope lambdas, mask 81 leaves the ColumnScope slot out of the skip test.
     */
    val composableLambda10 = c_2.c(1135816177, false) { noticeBannerScope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1135816177, changed, -1, "com.example.app.feature.onboarding.screen.ComposableSingletons\$OnboardingScreenKt.lambda-10.<anonymous> (OnboardingScreen.kt:455)")
            }
            // The style combines the t1_2 value with palette color 2, FontWeight.Medium and 18.sp.
            // composableLambda9 is read while the object is still initializing. It is already set
            // only because it is declared above, so moving it below this property would make it
            // null here.
            z3_2.a(TextStyle.e(t1_2.a.c(composer, t1_2.b).d(), AppColors.getPaletteColor2(), 0L, FontWeight.Medium, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 18.sp, null, null, null, 0, 0, null, 16646138, null), composableLambda9, composer, 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit
}
