package event

import com.linecorp.renvizo.core.common.SortingOrder

/** A button's click ([action] on [screen]) with the sorting order shown then. */
fun buttonClickAnalyticsEvent(screen: String, action: String, order: SortingOrder) = app.dashboard.tracking.trackSorting(screen, action, order)

/** The same, as the top live sessions name it. */
fun trackSorting(screen: String, action: String, order: SortingOrder) = app.dashboard.tracking.trackSorting(screen, action, order)
