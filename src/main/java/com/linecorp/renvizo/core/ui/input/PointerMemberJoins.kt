/*
 * Extension functions that each forward to one pointer or haptic member: the scope's current
 * event, an event's changes, and a change's consume, id, position and pressed flag.
 */
package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

// The pointer and haptic members that the long-press preview's node calls under short names.

internal fun AwaitPointerEventScope.c1(): PointerEvent = currentEvent
internal fun PointerEvent.c(): List<PointerInputChange> = changes
/**
 * Marks the change consumed, which other pointer input handlers can check on the same event.
 */
internal fun PointerInputChange.a() = consume()
internal fun PointerInputChange.f() = id
internal fun PointerInputChange.h() = position
internal fun PointerInputChange.p() = pressed
/**
 * Only the argument's type field is read; it is passed on to performHapticFeedback.
 */
internal fun HapticFeedback.a(type: app.haptics.b_2) = performHapticFeedback(type.type)
