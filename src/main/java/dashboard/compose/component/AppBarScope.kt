package dashboard.compose.component

import androidx.compose.ui.Modifier

/** A column slot's receiver; callers weigh their body in it (RealTimeVisitorsScreen's chart). */
interface AppBarScope {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier
}
