package app.campaigns

/** The app's analytics tracker under the name that the coupon editor's sections import. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
