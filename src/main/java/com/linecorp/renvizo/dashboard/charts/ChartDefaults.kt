package com.linecorp.renvizo.dashboard.charts

import app.common2.dpToPx
import app.ui.AppColors
import k3.h_2
import x1.a2_2

object ChartDefaults {
    val strokeWidth: Float = 1.dpToPx().toFloat()
    val chartWidth: Float = h_2.g(400)

    /**
     * These are resolved once, on first access to this object, and are not recomputed per chart.
     */
    val textColor: Int = a2_2.k(AppColors.paletteColor8)
}
