package chat.thread.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// Compose's companion getters under the short names that the thread row's pieces call.

internal fun Color.Companion.f(): Color = White
internal fun FontWeight.Companion.a(): FontWeight = Bold
internal fun TextAlign.Companion.a(): TextAlign = Center
internal fun TextOverflow.Companion.a(): TextOverflow = Clip
internal fun Alignment.Companion.i(): Alignment.Vertical = CenterVertically
