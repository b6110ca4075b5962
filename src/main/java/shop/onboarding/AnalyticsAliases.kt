/*
 * Lets onboarding code name analytics' AnalyticsEvent without importing it.
 */
package shop.onboarding

typealias AnalyticsEvent = analytics.AnalyticsEvent
