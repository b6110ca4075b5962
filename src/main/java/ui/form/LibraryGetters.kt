package ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Library getters under the short names the form summaries call them by.

/** SpaceBetween: the footer at the row's end. */
fun Arrangement.e(): Arrangement.HorizontalOrVertical = SpaceBetween

fun Alignment.Companion.l(): Alignment.Vertical = Top

fun Alignment.Companion.k(): Alignment.Horizontal = Start

/** bodyLarge (a field's value). */
fun Typography.a(): TextStyle = bodyLarge

/** bodyMedium (a field's label). */
fun Typography.b(): TextStyle = bodyMedium

fun FontWeight.Companion.c(): FontWeight = Medium

/** provides: the upload areas' content colour (LocalContentColor.d(colour)). */
fun <T> ProvidableCompositionLocal<T>.d(value: T): ProvidedValue<T> = provides(value)
