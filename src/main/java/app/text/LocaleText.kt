package app.text

import app.ui.limitLength

/** Whether the locale is Thai (the product step's category-name sort follows it). */
val java.util.Locale.isThai: Boolean get() = language == java.util.Locale("th").language

/** A field's value cut to [max] characters, in the call form that the variant name sheet uses. */
fun limitLength(value: androidx.compose.ui.text.input.TextFieldValue, max: Int) = value.limitLength(max)
