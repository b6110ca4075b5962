package chartcolor

import androidx.compose.ui.graphics.Color
import compose.toPresetColor as presetColorOf

/** The chart palette's selected-state colour of a colour (compose.ChartColors), as the bar renderer calls it. */
fun toPresetColor(color: Color): Color? = color.presetColorOf()
