package common.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.sanitizeInteger

/** The text's digits only, at most [maxDigits] of them (a sign kept only if [allowNegation]). */
fun digitsOnly(text: CharSequence, maxDigits: Int, allowNegation: Boolean): String = text.sanitizeInteger(maxDigits, allowNegation)

/** A field's error message under it: small and red. */
val Typography.formError: TextStyle get() = caption.copy(color = Color(0xFFE53935))

/** The space between a form section's edge and its fields. */
fun Modifier.sectionPadding(): Modifier = padding(vertical = 8.dp)
