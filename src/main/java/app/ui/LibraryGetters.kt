package app.ui

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Library getters under the short names that this package's decompiled code calls them by.

/** The number of items in the list. */
fun LazyListLayoutInfo.e(): Int = totalItemsCount

/** Whether the list is scrolled away from its start. */
fun LazyListState.d(): Boolean = canScrollBackward

/** The text field state's text. */
fun androidx.compose.foundation.text.input.TextFieldState.i(): CharSequence = text

/** compose-animation's AnimatedVisibilityScope under the name of the field decoration's error slot scope. */
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
