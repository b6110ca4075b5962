/*
 * Keeps each key's Entry in a map and runs the requested steps on it in a fixed order.
 */
package bringintoview

import androidx.compose.foundation.relocation.BringIntoViewRequester

import androidx.compose.ui.focus.FocusRequester

import app.press.l_2

import app.press.o_2

import kotlinx.coroutines.delay

import androidx.compose.ui.geometry.Offset

internal class BringIntoViewManagerImpl : BringIntoViewManager {
    /**
     * Entries are never removed, so a key stays registered for as long as the manager lives.
     */
    private val requesters: MutableMap<Any, BringIntoViewManager.Entry> = mutableMapOf()

    override fun add(key: Any): BringIntoViewManager.Entry {
        // An entry is created only on the first add, so every later add of the same key returns
        // the requesters the modifier attached.
        if (!requesters.containsKey(key)) {
            requesters[key] = BringIntoViewManager.Entry(
                bringIntoViewRequester = BringIntoViewRequester(),
                focusRequester = FocusRequester(),
                rippleInteractionSource = l_2.a()
            )
        }
        return requesters[key]!!
    }

    override suspend fun bringTo(
        key: Any,
        focusUponFinishScrolling: Boolean,
        emphasizeUponFinishScrolling: Boolean
    ): Boolean {
        // An unknown key returns false before any scrolling, emphasis or focus.
        val (bringIntoViewRequester, focusRequester, rippleInteractionSource) = requesters[key]
            ?: return false
        bringIntoViewRequester.a()
        // With emphasis on, this adds about 400 ms before focus: two rounds of 100 ms after the
        // press and 100 ms after the release.
        if (emphasizeUponFinishScrolling) {
            // Press and release twice to flash the ripple.
            repeat(2) {
                val interaction = o_2.b_2(Offset.b.c())
                rippleInteractionSource.a(interaction)
                delay(100)
                rippleInteractionSource.a(o_2.c_2(interaction))
                delay(100)
            }
        }
        if (focusUponFinishScrolling) {
            focusRequester.g()
        }
        return true
    }
}
