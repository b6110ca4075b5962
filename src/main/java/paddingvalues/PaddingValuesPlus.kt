package paddingvalues

import androidx.compose.foundation.layout.PaddingValues
import app.ui.plus as paddingPlus

/** Two paddings added side by side (app.ui's sum), under the package the account list imports it from. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = paddingPlus(other)
