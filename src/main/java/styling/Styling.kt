package styling

import androidx.compose.ui.Modifier
import designsystem.cardShadow as designCardShadow

/** The design system's card shadow, under the package the create-account preview names. */
fun Modifier.cardShadow(): Modifier = designCardShadow()
