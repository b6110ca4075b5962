package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.ui.text.TextLayoutResult
import app.ui.component.IntStateHolder

/** The terms checkbox label's line count in its state holder, under the name that the label's layout callback writes. */
internal var IntStateHolder.count: Int
    get() = value
    set(lines) {
        value = lines
    }

/** A laid-out text's line count (o()), as the terms checkbox label reads it. */
internal fun TextLayoutResult.o(): Int = lineCount

/** ProvidableCompositionLocal.provides under its short name (the postal code's Thai context). */
internal fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.d(value: T): androidx.compose.runtime.ProvidedValue<T> =
    provides(value)
