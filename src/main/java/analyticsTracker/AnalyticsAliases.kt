/*
 * Lets this package's code name the analytics tracker as AnalyticsTracker.
 */
package analyticsTracker

typealias AnalyticsTracker = analytics.AnalyticsTracker
