/*
 * Connects composables that mark themselves with code that later acts on them. add registers a key
 * and returns its handles, and bringTo works only on keys already registered, returning whether
 * the key was found.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package bringintoview

import androidx.compose.ui.focus.FocusRequester

import app.press.m_2

import androidx.compose.foundation.relocation.BringIntoViewRequester

sealed interface BringIntoViewManager {
    fun add(key: Any): Entry

    suspend fun bringTo(
        key: Any,
        focusUponFinishScrolling: Boolean = true,
        emphasizeUponFinishScrolling: Boolean = false
    ): Boolean

    /** bringTo with its defaults (the MyPayment OTP's first field in error). */
    suspend fun bringIntoView(key: Any): Boolean = bringTo(key)

    data class Entry(
        val bringIntoViewRequester: BringIntoViewRequester,
        val focusRequester: FocusRequester,
        val rippleInteractionSource: m_2,
    )
}
