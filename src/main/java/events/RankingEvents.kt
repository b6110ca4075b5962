package events

import com.linecorp.renvizo.core.common.SortingOrder

/** A ranking table's event ([target] on [screen]) with the sorting order shown then. */
fun trackSorting(screen: String, target: String, sortOrder: SortingOrder) = app.dashboard.tracking.trackSorting(screen, target, sortOrder)
