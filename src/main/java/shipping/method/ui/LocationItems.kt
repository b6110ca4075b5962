/*
 * Defines two composable list items that differ only in their group key and in the second lambda
 * handed to RecentSearchItem, locationIcon or locationText. Each one computes change flags for
 * onClick, modifier and text. It skips when all three are unchanged and the composer allows it.
 * Otherwise it replaces a defaulted modifier with Modifier and forwards everything to
 * RecentSearchItem with repacked flags. Finally each registers a restart lambda that calls the
 * same function again with the same arguments.
 */
package shipping.method.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.res.ext.LinesRowScope
import app.res.ext.RecentSearchItem

/**
 * Bits of defaultValue mark defaulted parameters: 1 for onClick, 2 for modifier, 4 for text. Only
 * the modifier is swapped for a default value; onClick and text are passed through as given.
 */
fun LocationRecentSearchItem(
    onClick: () -> Unit,
    modifier: Modifier?,
    text: (LinesRowScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaultValue: Int
) {
    var currentModifier = modifier
    val restartComposer = composer.startRestartGroup(-886657098)
    // Three change bits per parameter: onClick, modifier, text
    var parameterValue = if (defaultValue and 1 != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultValue and 2
    if (modifierDefault != 0) {
        parameterValue = parameterValue or 0x30
    } else if (changed and 0x70 == 0) {
        // Compared only when the caller's modifier bits are zero: 32 marks the modifier as
        // different from the last composition, 16 as the same.
        parameterValue = parameterValue or (if (restartComposer.changed(currentModifier)) 32 else 16)
    }
    if (defaultValue and 4 != 0) {
        parameterValue = parameterValue or 0x180
    } else if (changed and 0x380 == 0) {
        parameterValue = parameterValue or (if (restartComposer.changedInstance(text)) 256 else 128)
    }
    // With all three unchanged the flags are 2 or 16 or 128 = 146, which masks with 0x2db to 146,
    // so the body is skipped. If only text differs the flags are 274, which masks to 18, so the
    // body runs.
    if (parameterValue and 0x2db == 146 && restartComposer.skipping) restartComposer.skipToGroupEnd() else {
        if (modifierDefault != 0) currentModifier = Modifier
        if (isTraceInProgress()) traceEventStart(-886657098, parameterValue, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.LocationRecentSearchItem (LocationItem.kt:15)")
        // Repacks flags to RecentSearchItem's argument order. Modifier bits 4-6 move to 1-3, the
        // second slot is fixed at 0x30, onClick bits 1-3 move to 7-9 and text bits 7-9 move to
        // 10-12. For 146 this gives 2 + 48 + 128 + 1024.
        composer.call { RecentSearchItem(currentModifier, LocationItemComposables.locationIcon, onClick, text, restartComposer, ((parameterValue shr 3) and 0xe) or 0x30 or ((parameterValue shl 6) and 0x380) or ((parameterValue shl 3) and 0x1c00), 0) }
        if (isTraceInProgress()) traceEventEnd()
    }
    // Copied to a val so the restart lambda captures the modifier as resolved in this run rather
    // than the mutable variable.
    val restartModifier = currentModifier
    val endRestartGroup = restartComposer.endRestartGroup()
    // The restart passes changed or 1, and bit 0 is one that the skip test requires to be clear.
    if (endRestartGroup != null) endRestartGroup.updateScope { nextComposer, _ -> LocationRecentSearchItem(onClick, restartModifier, text, nextComposer, updateChangedFlags(changed or 1), defaultValue) }
}

/**
 * Same flag handling as LocationRecentSearchItem, so any change to the flag logic must be made in
 * both functions.
 */
fun LocationSearchItem(
    onClick: () -> Unit,
    modifier: Modifier?,
    text: (LinesRowScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaultValue: Int
) {
    var currentModifier = modifier
    val restartComposer = composer.startRestartGroup(630029969)
    // Three change bits per parameter: onClick, modifier, text
    var parameterValue = if (defaultValue and 1 != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultValue and 2
    if (modifierDefault != 0) {
        parameterValue = parameterValue or 0x30
    } else if (changed and 0x70 == 0) {
        parameterValue = parameterValue or (if (restartComposer.changed(currentModifier)) 32 else 16)
    }
    if (defaultValue and 4 != 0) {
        parameterValue = parameterValue or 0x180
    } else if (changed and 0x380 == 0) {
        parameterValue = parameterValue or (if (restartComposer.changedInstance(text)) 256 else 128)
    }
    if (parameterValue and 0x2db == 146 && restartComposer.skipping) restartComposer.skipToGroupEnd() else {
        if (modifierDefault != 0) currentModifier = Modifier
        if (isTraceInProgress()) traceEventStart(630029969, parameterValue, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.LocationSearchItem (LocationItem.kt:34)")
        composer.call { RecentSearchItem(currentModifier, LocationItemComposables.locationText, onClick, text, restartComposer, ((parameterValue shr 3) and 0xe) or 0x30 or ((parameterValue shl 6) and 0x380) or ((parameterValue shl 3) and 0x1c00), 0) }
        if (isTraceInProgress()) traceEventEnd()
    }
    val restartModifier = currentModifier
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope { nextComposer, _ -> LocationSearchItem(onClick, restartModifier, text, nextComposer, updateChangedFlags(changed or 1), defaultValue) }
}
