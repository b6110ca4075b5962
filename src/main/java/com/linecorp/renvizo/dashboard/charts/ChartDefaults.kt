package com.linecorp.renvizo.dashboard.charts

import app.common2.dpToPx
import app.ui.AppColors
import k3.h_2
import androidx.compose.ui.graphics.toArgb

object ChartDefaults {
    /** This object as the monthly order chart reads it (ChartDefaults.INSTANCE). */
    val instance: ChartDefaults get() = this

    val strokeWidth: Float = 1.dpToPx().toFloat()
    val chartWidth: Float = h_2.g(400)

    /** The height that the dashboard's chart views are laid out at. */
    val chartHeight: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(240f)

    /**
     * These are resolved once, on first access to this object, and are not recomputed per chart.
     */
    val textColor: Int = AppColors.paletteColor8.toArgb()
}
