package insets

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Pads content that is drawn edge to edge clear of the system bars, cutouts and keyboard (the MyPayment form's activity). */
fun Modifier.systemInsetsPadding(): Modifier = safeDrawingPadding()

/** The same padding, under the name that the MyPayment OTP activity's sheet layout calls. */
fun Modifier.insetsPadding(): Modifier = systemInsetsPadding()
