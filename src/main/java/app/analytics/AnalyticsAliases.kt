package app.analytics

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent
