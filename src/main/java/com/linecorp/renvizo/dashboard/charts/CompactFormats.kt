package com.linecorp.renvizo.dashboard.charts

import android.icu.text.CompactDecimalFormat
import java.util.Locale

/**
 * Creates a new [CompactDecimalFormat] with the short compact style for the default locale.
 * A new instance is returned on every call.
 */
fun createCompactFormat(): CompactDecimalFormat = with(
    CompactDecimalFormat.getInstance(
        Locale.getDefault(),
        CompactDecimalFormat.CompactStyle.SHORT
    )
) {
    // A new instance is built on every call, so a changed default locale applies on the next call.
    this
}
