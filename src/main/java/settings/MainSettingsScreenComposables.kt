/*
 * Supplies fixed pieces of settings-screen content as function values that the screen passes into
 * slots of layout composables such as ListItem. Each public var holds the result of l1.c_2.c,
 * called with a number and a reference to one private content method, and cast to a function type
 * that takes a scope or value as needed, then the composer and a changed bitmask. Every content
 * method except languageValueContent first tests the changed bits and composer.skipping to decide
 * whether it may skip. Each wraps its work in traceEventStart and traceEventEnd while tracing is
 * on, and then emits text, a spinner, a spacer, a whole row or nothing. versionRowContent builds
 * its row from three other vars of this object and reads them each time it runs.
 */
package settings

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import c0.n0_2
import app.ui.component.ButtonRowScope
import designsystem.CircularProgressIndicator
import app.ui.component.ListItem
import app.ui.component.ListItemTrailingScope
import k3.h_2
import app.common2.Language
import localization.localizedTitle
import res.MainSettingsStrings
import s0.z3_2
import s2.i_2
import t.b_2
import ui.listItemModifier

// Composable content slots shared by the main settings screen.
object MainSettingsScreenComposables {
    /**
     * The number given to l1.c_2.c is the same key that loadingIndicatorContent passes to
     * traceEventStart, and every field below pairs its number with its method the same way. The
     * cast to a function type is checked at runtime only against the function's arity, so a result
     * of the wrong arity fails with ClassCastException when the object is first initialized.
     * Because the fields are public vars, any caller can replace a slot for every later use.
     */
    var loadingIndicator: (Composer, Int) -> Unit = l1.c_2.c(
        1061950167,
        false,
        MainSettingsScreenComposables::loadingIndicatorContent
    ) as (Composer, Int) -> Unit
    /**
     * This slot takes a ColumnScope receiver ahead of the composer, so its content method tests
     * the changed bits with mask 81 and target 16 rather than 11 and 2.
     */
    var appBarTitle: (ColumnScope, Composer, Int) -> Unit = l1.c_2.c(
        1368380819,
        false,
        MainSettingsScreenComposables::appBarTitleContent
    ) as (ColumnScope, Composer, Int) -> Unit
    var firstRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        1070409753,
        false,
        MainSettingsScreenComposables::firstRowLabelContent
    ) as (Composer, Int) -> Unit
    var secondRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        -67823550,
        false,
        MainSettingsScreenComposables::secondRowLabelContent
    ) as (Composer, Int) -> Unit
    var languageRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        -726889631,
        false,
        MainSettingsScreenComposables::languageRowLabelContent
    ) as (Composer, Int) -> Unit
    /**
     * This is the only slot that renders text chosen from an argument, the nullable Language, and
     * its content method never takes the skip path.
     */
    var languageValue: (b_2, Language?, Composer, Int) -> Unit = l1.c_2.c(
        -2115114220,
        false,
        MainSettingsScreenComposables::languageValueContent
    ) as (b_2, Language?, Composer, Int) -> Unit
    var fourthRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        -1385955712,
        false,
        MainSettingsScreenComposables::fourthRowLabelContent
    ) as (Composer, Int) -> Unit
    var fifthRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        -2045021793,
        false,
        MainSettingsScreenComposables::fifthRowLabelContent
    ) as (Composer, Int) -> Unit
    var sixthRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        490364062,
        false,
        MainSettingsScreenComposables::sixthRowLabelContent
    ) as (Composer, Int) -> Unit
    var seventhRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        1590879422,
        false,
        MainSettingsScreenComposables::seventhRowLabelContent
    ) as (Composer, Int) -> Unit
    var detailTitle: (Composer, Int) -> Unit = l1.c_2.c(
        931813341,
        false,
        MainSettingsScreenComposables::detailTitleContent
    ) as (Composer, Int) -> Unit
    var detailBody: (Composer, Int) -> Unit = l1.c_2.c(
        1633665766,
        false,
        MainSettingsScreenComposables::detailBodyContent
    ) as (Composer, Int) -> Unit
    var versionRowLabel: (Composer, Int) -> Unit = l1.c_2.c(
        272747260,
        false,
        MainSettingsScreenComposables::versionRowLabelContent
    ) as (Composer, Int) -> Unit
    /**
     * Its content method emits nothing, so ListItem receives a non-null slot that adds no UI of
     * its own.
     */
    var versionRowEmptySlot: (ListItemTrailingScope, Composer, Int) -> Unit = l1.c_2.c(
        1513990045,
        false,
        MainSettingsScreenComposables::versionRowEmptySlotContent
    ) as (ListItemTrailingScope, Composer, Int) -> Unit
    /**
     * Renders a string literal written in the code rather than an entry of MainSettingsStrings, so
     * a new value needs an edit in versionRowValueContent.
     */
    var versionRowValue: (ColumnScope, Composer, Int) -> Unit = l1.c_2.c(
        853680339,
        false,
        MainSettingsScreenComposables::versionRowValueContent
    ) as (ColumnScope, Composer, Int) -> Unit
    /**
     * Builds a whole ListItem row from versionRowLabel, versionRowEmptySlot and versionRowValue.
     * It is invoked with a LazyItemScope, so it only fits inside a lazy list item.
     */
    var versionRow: (LazyItemScope, Composer, Int) -> Unit = l1.c_2.c(
        -1833943270,
        false,
        MainSettingsScreenComposables::versionRowContent
    ) as (LazyItemScope, Composer, Int) -> Unit
    /**
     * Plain text slot with no receiver; it uses the same mask-11 skip test as the other label
     * slots.
     */
    var noticeLabel: (Composer, Int) -> Unit = l1.c_2.c(
        854015879,
        false,
        MainSettingsScreenComposables::noticeLabelContent
    ) as (Composer, Int) -> Unit
    /**
     * Takes a ButtonRowScope receiver that its content method never reads.
     */
    var actionButtonLabel: (ButtonRowScope, Composer, Int) -> Unit = l1.c_2.c(
        467228849,
        false,
        MainSettingsScreenComposables::actionButtonLabelContent
    ) as (ButtonRowScope, Composer, Int) -> Unit
    /**
     * Lazy-list item that only emits n0_2.a with a fixed modifier.
     */
    var listSpacer: (LazyItemScope, Composer, Int) -> Unit = l1.c_2.c(
        -1310608722,
        false,
        MainSettingsScreenComposables::listSpacerContent
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Content for loadingIndicator. It reads no state, so the body runs again only when the
     * changed bits force it or the composer is not skipping.
     */
    private fun loadingIndicatorContent(
        composer: Composer,
        changed: Int
    ) {
        // Mask 11 keeps bits 0, 1 and 3 of changed, and the group is skipped only when they equal
        // exactly 2 and composer.skipping is true. Example: with changed = 2, 2 and 11 = 2, so the
        // group is skipped if the composer allows it; with changed = 3, bit 0 is set and 3 and 11
        // = 3, so the body runs even when the composer could skip.
        if (changed and 11 == 2 && composer.skipping) {
            // skipToGroupEnd leaves the content emitted by the previous composition in place
            // instead of emitting it again.
            composer.skipToGroupEnd()
        } else {
            // The trace calls run only while a trace is being recorded. Each traceEventStart is
            // matched by a traceEventEnd on the same path, which keeps the trace sections
            // balanced.
            if (isTraceInProgress()) {
                traceEventStart(
                    1061950167,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-1.<anonymous> (MainSettingsScreen.kt:98)"
                )
            }
            // No modifier is passed, so the indicator's size and position come from the slot that
            // hosts it.
            CircularProgressIndicator(null, false, composer, 0, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for appBarTitle. It passes the value i_2.c returns for MainSettingsStrings.titleText
     * as the first argument to z3_2.b and leaves every other argument at zero, null or false. The
     * ColumnScope receiver is never read.
     */
    private fun appBarTitleContent(
        it: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The receiver shifts the parameter bits, so this test uses mask 81 and target 16 instead
        // of 11 and 2, and the body runs whenever the masked bits differ from 16 or the composer
        // is not skipping. Example: with changed = 16, 16 and 81 = 16, so the group is skipped
        // when composer.skipping is true; with changed = 17, 17 and 81 = 17, so the body runs.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1368380819,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-2.<anonymous> (MainSettingsScreen.kt:108)"
                )
            }
            // Every z3_2.b call in this object passes 0, 0 and 131070 as its last three arguments,
            // except the call in versionRowValueContent, which passes 6 in place of the first
            // zero.
            z3_2.b(
                i_2.c(MainSettingsStrings.titleText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }

    /**
     * Content for firstRowLabel. It uses the same mask-11 skip test as loadingIndicatorContent and
     * then shows MainSettingsStrings.firstRowText through i_2.c and z3_2.b.
     */
    private fun firstRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1070409753,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-3.<anonymous> (MainSettingsScreen.kt:129)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.firstRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for secondRowLabel. It has the same shape as firstRowLabelContent and differs only
     * in MainSettingsStrings.secondRowText and its trace key.
     */
    private fun secondRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -67823550,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-4.<anonymous> (MainSettingsScreen.kt:146)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.secondRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for languageRowLabel. It shows only the fixed label, while the chosen language
     * itself is drawn separately by languageValueContent.
     */
    private fun languageRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -726889631,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-5.<anonymous> (MainSettingsScreen.kt:160)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.languageRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for languageValue. With no skip test, the body runs every time the slot is invoked,
     * even when lang has not changed. The scope argument is never read.
     */
    private fun languageValueContent(
        scope: b_2,
        lang: Language?,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -2115114220,
                changed,
                -1,
                "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-6.<anonymous> (MainSettingsScreen.kt:164)"
            )
        }
        // The replace group wraps the conditional localizedTitle call so that the composer finds
        // one group in the same place whether lang is null or not. Without it, the group layout
        // could shift when lang switches between null and a value.
        composer.startReplaceGroup(759637489)
        // Kotlin evaluates changed shr 3 and 14 left to right as (changed shr 3) and 14, which
        // moves the three bits kept for lang, the second argument, down into the first-argument
        // slot that localizedTitle reads for its receiver. Example: changed = 48 gives 48 shr 3 =
        // 6, and 6 and 14 = 6.
        val title = if (lang == null) null else lang.localizedTitle(composer, changed shr 3 and 14)
        composer.endReplaceGroup()
        // A null lang gives a null title, and the elvis operator turns it into an empty string, so
        // the row stays in place with no text.
        z3_2.b(
            title ?: "",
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
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Content for fourthRowLabel, with the same mask-11 skip test and
     * MainSettingsStrings.fourthRowText as its text.
     */
    private fun fourthRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1385955712,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-7.<anonymous> (MainSettingsScreen.kt:181)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.fourthRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for fifthRowLabel. It is identical in shape to the other label methods apart from
     * its string and trace key.
     */
    private fun fifthRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2045021793,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-8.<anonymous> (MainSettingsScreen.kt:194)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.fifthRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for sixthRowLabel, which shows MainSettingsStrings.sixthRowText after the mask-11
     * skip test.
     */
    private fun sixthRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    490364062,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-9.<anonymous> (MainSettingsScreen.kt:208)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.sixthRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for seventhRowLabel, which shows MainSettingsStrings.seventhRowText after the
     * mask-11 skip test.
     */
    private fun seventhRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1590879422,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-10.<anonymous> (MainSettingsScreen.kt:223)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.seventhRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for detailTitle, which shows MainSettingsStrings.detailTitleText with z3_2.b's
     * remaining arguments left at their zero or null values.
     */
    private fun detailTitleContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    931813341,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-11.<anonymous> (MainSettingsScreen.kt:237)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.detailTitleText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for detailBody. It passes nothing that limits lines or overflow, so any such
     * handling rests on what z3_2.b does with the zero and null arguments.
     */
    private fun detailBodyContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1633665766,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-12.<anonymous> (MainSettingsScreen.kt:238)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.detailBodyText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for versionRowLabel, which versionRowContent passes as the first argument to
     * ListItem.
     */
    private fun versionRowLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    272747260,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-13.<anonymous> (MainSettingsScreen.kt:258)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.versionRowText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for versionRowEmptySlot. Past the skip test, it only opens and closes a trace
     * section and emits nothing. The ListItemTrailingScope receiver is never read.
     */
    private fun versionRowEmptySlotContent(
        it: ListItemTrailingScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1513990045,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-14.<anonymous> (MainSettingsScreen.kt:262)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }

    /**
     * Content for versionRowValue, which shows a string literal fixed in the code. The ColumnScope
     * receiver is never read, so the text does not depend on the column it sits in.
     */
    private fun versionRowValueContent(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    853680339,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-15.<anonymous> (MainSettingsScreen.kt:260)"
                )
            }
            z3_2.b(
                "1.24.1",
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
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }

    /**
     * Content for versionRow. It builds the row modifier from the item scope and then calls
     * ListItem with versionRowLabel, an empty lambda, that modifier, and the versionRowEmptySlot
     * and versionRowValue slots.
     */
    private fun versionRowContent(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts as the caller's changed bits and may gain bits for item in the next step.
        // The skip test and traceEventStart both use dirty rather than changed.
        var dirty = changed
        // Record whether the item scope changed since the last composition
        if (changed and 14 == 0)
            // composer.changed is asked only when the caller gave no information about item, that
            // is when bits 1 to 3 are zero. It then adds 4 if item differs from the last
            // composition and 2 if it is the same.
            dirty = dirty or if (composer.changed(item)) 4 else 2
        // With mask 91 and target 18, the group is skipped only when item is known to be unchanged
        // and the other kept bits match. Example: changed = 16 with an unchanged item gives dirty
        // = 18, and 18 and 91 = 18, so it skips when the composer allows; with a changed item
        // dirty = 20, and 20 and 91 = 16, so the row is rebuilt.
        if (dirty and 91 != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1833943270,
                    dirty,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-16.<anonymous> (MainSettingsScreen.kt:253)"
                )
            }
            val modifier = listItemModifier(
                with(item) {
                    // animateItemPlacement and fillParentMaxWidth are members of LazyItemScope,
                    // which is why they are called inside with(item). The chained result is then
                    // passed through listItemModifier.
                    Modifier.animateItemPlacement().fillParentMaxWidth()
                }
            )
            // The three slot vars are read here on each run rather than captured once, so
            // reassigning any of them changes this row at its next composition.
            ListItem(
                MainSettingsScreenComposables.versionRowLabel,
                {},
                modifier,
                false,
                false,
                0.0F,
                null,
                0L,
                null,
                null,
                null,
                MainSettingsScreenComposables.versionRowEmptySlot,
                MainSettingsScreenComposables.versionRowValue,
                composer,
                0x36,
                0x1b0,
                2040
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }

    /**
     * Content for noticeLabel, which shows MainSettingsStrings.noticeText after the mask-11 skip
     * test.
     */
    private fun noticeLabelContent(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    854015879,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-17.<anonymous> (MainSettingsScreen.kt:280)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.noticeText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Content for actionButtonLabel. It uses the mask-81 skip test shared by the slots that take a
     * receiver, and it never reads the ButtonRowScope.
     */
    private fun actionButtonLabelContent(
        scope: ButtonRowScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    467228849,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-18.<anonymous> (MainSettingsScreen.kt:303)"
                )
            }
            z3_2.b(
                i_2.c(MainSettingsStrings.actionButtonText, composer, 0),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }

    /**
     * Content for listSpacer. Its only output is n0_2.a with a modifier that j0_2.i builds from
     * Modifier and h_2.g(8). The LazyItemScope is never read.
     */
    private fun listSpacerContent(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1310608722,
                    changed,
                    -1,
                    "com.example.app.feature.settings.presentation.screen.ComposableSingletons\$MainSettingsScreenKt.lambda-19.<anonymous> (MainSettingsScreen.kt:312)"
                )
            }
            // All arguments are fixed values, so nothing in this call depends on screen state or
            // on the item it is placed in.
            n0_2.a(
                j0_2.i(Modifier, h_2.g(8)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else
            composer.skipToGroupEnd()
    }
}
