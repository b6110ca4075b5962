package com.linecorp.oaplus.core

// The app's analytics event, under the names the shop info editor's events give it.

typealias AnalyticsEvent = analytics.AnalyticsEvent

typealias TrackingEvent = analytics.AnalyticsEvent
