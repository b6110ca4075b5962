package dashboard.tracking

import com.linecorp.renvizo.core.common.SortingOrder

/** A ranking table's event ([action] on [screenName]) with the sorting order shown then. */
fun trackOrdering(screenName: String, action: String, sortingOrder: SortingOrder) =
    app.dashboard.tracking.trackSorting(screenName, action, sortingOrder)
