package uiextensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import designsystem.scrollbar as designScrollbar
import app.ui.plus as paddingPlus

// The design system's list helpers under the package the thread list imports them from.

operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = paddingPlus(other)

fun Modifier.scrollbar(state: LazyListState): Modifier = designScrollbar(state)
