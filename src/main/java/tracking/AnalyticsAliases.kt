/*
 * Gives the analytics package's tracker, event and sender types tracking's names.
 */
package tracking

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent
typealias TrackingEvent = analytics.TrackingEvent
typealias TrackingSender = analytics.TrackingSender
