@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package bringintoview

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import app.press.m_2
import androidx.compose.foundation.relocation.BringIntoViewRequester

// Library members under the short names the bring-into-view manager calls them by.

/** BringIntoViewRequester.bringIntoView(). */
internal suspend fun BringIntoViewRequester.a() = bringIntoView()

/** MutableInteractionSource.emit. */
internal suspend fun m_2.a(interaction: Interaction) = emit(interaction)

/** FocusRequester.requestFocus(). */
internal fun FocusRequester.g() = requestFocus()

/** Offset's companion under its field name, and its Zero under `c()`. */
internal val Offset.Companion.b: Offset.Companion get() = this

internal fun Offset.Companion.c(): Offset = Zero

/** bringTo under the name that the product editor's screen scrolls to a field's error by. */
suspend fun BringIntoViewManager.bringIntoView(key: Any): Boolean = bringTo(key)
