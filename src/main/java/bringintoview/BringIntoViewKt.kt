/*
 * Attaches a key's bring-into-view requester, focus requester and indication source to a
 * composable, taking the manager from an argument or else from BringIntoViewManagerLocal. A screen
 * creates a manager with rememberBringIntoViewManager and provides it. Each marked composable
 * registers its key, so a later bringTo with that key finds the entry.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package bringintoview

import android.annotation.SuppressLint

import androidx.compose.foundation.LocalIndication

import androidx.compose.foundation.indication

import androidx.compose.foundation.relocation.bringIntoViewRequester

import androidx.compose.runtime.Composable

import androidx.compose.runtime.compositionLocalOf

import androidx.compose.runtime.remember

import androidx.compose.ui.Modifier

import androidx.compose.ui.composed

import androidx.compose.ui.focus.focusRequester

import androidx.compose.ui.platform.debugInspectorInfo

import androidx.compose.ui.platform.l1_2

import app.ui.layout.d0_2

/**
 * It has no default, so reading it without a provider throws, unless a manager is passed
 * explicitly.
 */
val BringIntoViewManagerLocal = compositionLocalOf<BringIntoViewManager> {
    error("CompositionLocal BringIntoViewManager not present")
}

@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.bringIntoViewManager(
    key: Any,
    manager: BringIntoViewManager? = null,
    indication: d0_2? = null,
): Modifier {
    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "bringIntoViewManager"
            properties["key"] = key
            properties["manager"] = manager
            properties["indication"] = indication
        }
    ) {
        val resolvedManager = manager ?: BringIntoViewManagerLocal.current
        // This is keyed only on key. add returns the existing entry for a known key, so
        // recompositions reuse the same requesters.
        val entry = remember(key) { resolvedManager.add(key) }
        Modifier
            .bringIntoViewRequester(entry.bringIntoViewRequester)
            .focusRequester(entry.focusRequester)
            .indication(entry.rippleInteractionSource, indication ?: LocalIndication.current)
    }
}

/** The bring-into-view target of [key] in the composition's manager, as the MyPayment OTP's phone field marks itself. */
fun Modifier.bringIntoViewTarget(key: Any): Modifier = bringIntoViewManager(key)

@Composable
fun rememberBringIntoViewManager(): BringIntoViewManager {
    // The value is read but not used.
    l1_2.f().current
    // It is remembered without keys, so one manager lasts for as long as this call site stays in
    // the composition.
    return remember { BringIntoViewManagerImpl() }
}
