/*
 * Holds sixteen Compose lambdas in four groups of four. Each one is built once with
 * composableLambdaInstance under its own fixed Int key and stored as a field of this object. In
 * each group, an editor-content lambda and a notice-text lambda resolve a string resource and pass
 * it to z3_2.b. An icon lambda passes the notice drawable's painter to o1_2.a. A notice lambda
 * hands that group's icon and text lambdas to NoticeBannerCard with Severity.Info. Every lambda
 * first weighs its changed bitmask against composer.skipping and calls skipToGroupEnd instead of
 * its body when both allow. The getters at the end expose the editor contents and notices under
 * further names.
 */
package mypayment.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.NoticeBannerCard
import app.ui.component.Severity
import androidx.compose.foundation.layout.ColumnScope
import mypayment.resources.DrawableIds
import mypayment.resources.StringIds
import s0.o1_2
import s0.z3_2

/**
 * Composable lambdas shared by the form navigation graph: for each address editor a text
 * block and an info notice banner made of an icon and a text.
 */
object NavGraphLambdas {
    /**
     * The body runs unless changed and 81 equals 16 while the composer is skipping. For changed =
     * 16, 16 and 81 is 16, so a skipping composer jumps to the group end. For changed = 17, 17 and
     * 81 is 17, so the body runs even when skipping. The ColumnScope receiver is not read in the
     * body.
     */
    val firstEditorContent: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-1385060416, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Opens a trace event under the same key passed to composableLambdaInstance; the
                // matching traceEventEnd below closes it. Both calls happen only while tracing is
                // in progress, so normal runs pay for just the two checks.
                traceEventStart(-1385060416, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-1.<anonymous> (NavGraph.kt:167)")
            }

            // The string is resolved through stringResource on every run of the body, so it
            // follows the current resources. It goes in as the first argument, and every other
            // argument is a fixed literal identical across all text calls in this object.
            z3_2.b(
                stringResource(StringIds.firstEditorText, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            // Reached only when changed and 81 equals 16 and the composer reports skipping.
            // skipToGroupEnd keeps what this group produced last time instead of recomputing the
            // string.
            composer.skipToGroupEnd()
        }

    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Takes no scope receiver, so its mask is 11 compared with 2 rather than 81 with 16. With
     * changed = 2, 2 and 11 is 2, and a skipping composer skips. With changed = 3, the result is
     * 3, so the body runs.
     */
    val firstNoticeIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(1402110828, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            // Returning right after skipToGroupEnd means neither the trace calls nor the painter
            // lookup happen on a skipped pass.
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(1402110828, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-2.<anonymous> (NavGraph.kt:171)")
        }

        // All four icon lambdas load the same DrawableIds.noticeIcon, and they differ only in
        // their lambda key. The painter is fetched through painterResource on each run and passed
        // first to o1_2.a with null, null and 0L after it.
        o1_2.a(painterResource(DrawableIds.noticeIcon, composer, 0), null, null, 0L, composer, 56, 12)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Uses the same 81/16 test as the editor content, written as an early return instead of an
     * if/else. The effect is the same: the body runs unless both the mask matches 16 and the
     * composer is skipping.
     */
    val firstNoticeText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-1926673863, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-1926673863, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-3.<anonymous> (NavGraph.kt:178)")
        }

        // Resolves StringIds.firstNoticeText, which becomes the banner text once firstNotice
        // places this lambda in its text slot.
        z3_2.b(
            stringResource(StringIds.firstNoticeText, composer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Assembles the first info banner from firstNoticeIcon and firstNoticeText. The pair of 11 and
     * 2 decides skipping as in the icon lambda.
     */
    val firstNotice: Function2<Composer, Int, Unit> = composableLambdaInstance(-1651945747, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-1651945747, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-4.<anonymous> (NavGraph.kt:169)")
        }

        // firstNoticeIcon and firstNoticeText are read from this object's fields each time this
        // body runs, not captured when the lambda is built. They fill the first and fourth
        // parameters, with null passed for the second, third and sixth, and severity fixed at
        // Info.
        NoticeBannerCard(
            firstNoticeIcon,
            null,
            null,
            firstNoticeText,
            Severity.Info,
            null,
            composer, 27702, 36
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same shape as firstEditorContent, with only the key and the string id differing. A change to
     * the text arguments has to be copied to all four editor lambdas to keep them alike.
     */
    val secondEditorContent: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1045690049, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1045690049, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-5.<anonymous> (NavGraph.kt:217)")
            }

            // Resolves StringIds.secondEditorText on each non-skipped run.
            z3_2.b(
                stringResource(StringIds.secondEditorText, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            // Skips the second editor content under the same mask condition as the first.
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * The second icon is identical in body to the first, and only its lambda key separates the two
     * in composition.
     */
    val secondNoticeIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-462106003, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-462106003, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-6.<anonymous> (NavGraph.kt:221)")
        }

        // Same drawable and literal arguments as every other icon lambda here.
        o1_2.a(painterResource(DrawableIds.noticeIcon, composer, 0), null, null, 0L, composer, 56, 12)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Second notice text, with the early-return skip form and an unused ColumnScope.
     */
    val secondNoticeText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(504076602, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(504076602, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-7.<anonymous> (NavGraph.kt:228)")
        }

        // Resolves StringIds.secondNoticeText for the second banner.
        z3_2.b(
            stringResource(StringIds.secondNoticeText, composer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Second banner, wired to secondNoticeIcon and secondNoticeText only. Mixing in another
     * group's slots would show the wrong text.
     */
    val secondNotice: Function2<Composer, Int, Unit> = composableLambdaInstance(778804718, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(778804718, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-8.<anonymous> (NavGraph.kt:219)")
        }

        // Same argument layout and severity as the first banner.
        NoticeBannerCard(
            secondNoticeIcon,
            null,
            null,
            secondNoticeText,
            Severity.Info,
            null,
            composer, 27702, 36
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Third editor content follows the if/else skip form used by the other editor lambdas.
     */
    val thirdEditorContent: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-251993148, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-251993148, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-9.<anonymous> (NavGraph.kt:330)")
            }

            // Resolves StringIds.thirdEditorText.
            z3_2.b(
                stringResource(StringIds.thirdEditorText, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Third icon, again the shared notice drawable.
     */
    val thirdNoticeIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1759789200, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-1759789200, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-10.<anonymous> (NavGraph.kt:334)")
        }

        o1_2.a(painterResource(DrawableIds.noticeIcon, composer, 0), null, null, 0L, composer, 56, 12)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Third notice text, skipped under changed and 81 equal to 16 on a skipping composer.
     */
    val thirdNoticeText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-793606595, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-793606595, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-11.<anonymous> (NavGraph.kt:341)")
        }

        // Resolves StringIds.thirdNoticeText.
        z3_2.b(
            stringResource(StringIds.thirdNoticeText, composer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Third banner, built from thirdNoticeIcon and thirdNoticeText.
     */
    val thirdNotice: Function2<Composer, Int, Unit> = composableLambdaInstance(-518878479, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-518878479, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-12.<anonymous> (NavGraph.kt:332)")
        }

        // Passes the third group's slots with Severity.Info and the same nulls.
        NoticeBannerCard(
            thirdNoticeIcon,
            null,
            null,
            thirdNoticeText,
            Severity.Info,
            null,
            composer, 27702, 36
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Fourth editor content, the last of the four text-only editor lambdas.
     */
    val fourthEditorContent: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-2116209979, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2116209979, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-13.<anonymous> (NavGraph.kt:379)")
            }

            // Resolves StringIds.fourthEditorText.
            z3_2.b(
                stringResource(StringIds.fourthEditorText, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Fourth icon, same body as the other three.
     */
    val fourthNoticeIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(670961265, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(670961265, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-14.<anonymous> (NavGraph.kt:383)")
        }

        o1_2.a(painterResource(DrawableIds.noticeIcon, composer, 0), null, null, 0L, composer, 56, 12)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Fourth notice text, feeding the fourth banner's text slot.
     */
    val fourthNoticeText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1637143870, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(1637143870, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-15.<anonymous> (NavGraph.kt:390)")
        }

        // Resolves StringIds.fourthNoticeText.
        z3_2.b(
            stringResource(StringIds.fourthNoticeText, composer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131070
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Fourth banner, pairing fourthNoticeIcon with fourthNoticeText.
     */
    val fourthNotice: Function2<Composer, Int, Unit> = composableLambdaInstance(1911871986, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(1911871986, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$NavGraphKt.lambda-16.<anonymous> (NavGraph.kt:381)")
        }

        // Same call shape as the other three banners, so changing NoticeBannerCard's parameters
        // touches four places.
        NoticeBannerCard(
            fourthNoticeIcon,
            null,
            null,
            fourthNoticeText,
            Severity.Info,
            null,
            composer, 27702, 36
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    // The four address editors' titles and notices under the names that their route contents read (the lambdas' order
    // in the graph: the owner's, the shop's, the company's and the tax invoice's address).
    val addressEditorTitle get() = firstEditorContent
    /**
     * Each getter returns the instance already stored in its field, so repeated reads hand out the
     * same lambda rather than building a new one.
     */
    val noticeInfo4 get() = firstNotice
    /**
     * Aliases secondEditorContent.
     */
    val addressEditorText5 get() = secondEditorContent
    /**
     * Aliases secondNotice.
     */
    val noticeInfo8 get() = secondNotice
    /**
     * Aliases thirdEditorContent.
     */
    val addressEditorText9 get() = thirdEditorContent
    /**
     * Aliases thirdNotice.
     */
    val noticeInfo12 get() = thirdNotice
    /**
     * Aliases fourthEditorContent.
     */
    val addressEditorText13 get() = fourthEditorContent
    /**
     * Aliases fourthNotice, the last banner in the object.
     */
    val noticeInfo16 get() = fourthNotice
}
