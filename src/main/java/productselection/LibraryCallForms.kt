package productselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder

// The library members that this package's decompiled code calls under their short names (or in their
// Java form), joined to the library's own. Each is one call.

/** Composer, as the inlined layouts call it through their updater: g inserting, C rememberedValue, s updateRememberedValue, D apply. */
internal fun Composer.g(): Boolean = inserting

internal fun Composer.C(): Any? = rememberedValue()

internal fun Composer.s(value: Any?) = updateRememberedValue(value)

internal fun <V, T> Composer.D(value: V, block: T.(V) -> Unit) = apply(value, block)

/** BoxScope's align in the form that hands the modifier over (h is its short name). */
internal fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

internal fun BoxScope.h(modifier: Modifier, alignment: Alignment): Modifier = align(modifier, alignment)

/** Arrangement in its Java form (INSTANCE, getTop, getCenter). */
internal val Arrangement.INSTANCE: Arrangement get() = this

internal fun Arrangement.getTop(): Arrangement.Vertical = Top

internal fun Arrangement.getCenter(): Arrangement.HorizontalOrVertical = Center

/** FocusRequester: g is requestFocus. SoftwareKeyboardController: c is show. */
internal fun FocusRequester.g() = requestFocus()

internal fun SoftwareKeyboardController.c() = show()

/** NavOptionsBuilder: f sets launchSingleTop. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

