package app.maintenance.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Compose's colour and font-weight constants under the short getter names the maintenance modal's label calls.
internal fun Color.Companion.f(): Color = White

internal fun FontWeight.Companion.e(): FontWeight = SemiBold
