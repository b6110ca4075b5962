package common.modifier

import androidx.compose.ui.Modifier
import theme.bottomDivider as themeBottomDivider

/** The theme's divider line under a row. */
fun Modifier.bottomDivider(): Modifier = themeBottomDivider()
