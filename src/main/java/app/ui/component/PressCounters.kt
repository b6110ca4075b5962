package app.ui.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Both counts are snapshot state, so composables reading them recompose when they change.
 */
class PressCounters {
    var tapCount by mutableIntStateOf(0)

    var holdCount by mutableIntStateOf(0)
}
