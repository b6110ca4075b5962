package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

// The text builder's postfixes with the builder passed as an argument, as the juristic MyPayment form calls them.

/** appendOptionalPostfix on [builder]. */
@Composable
fun appendOptionalPostfix(builder: AnnotatedString.Builder) = builder.appendOptionalPostfix()

/** appendMaskChar on [builder]. */
fun appendMaskChar(builder: AnnotatedString.Builder) = builder.appendMaskChar()
