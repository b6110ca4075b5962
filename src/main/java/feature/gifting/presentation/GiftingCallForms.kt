package feature.gifting.presentation

import androidx.compose.ui.text.TextLayoutResult

// Library members that the gifting screens' decompiled parts call under short names.

/** The laid-out text's line count. */
internal fun TextLayoutResult.o(): Int = lineCount
