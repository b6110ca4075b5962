/*
 * Keeps every cached live performance value, because invoke always returns true.
 */
package app.repository

import app.insights.LivePerformance

class LivePerformanceFilter : suspend (LivePerformance) -> Boolean {
    override suspend fun invoke(cached: LivePerformance): Boolean = true
}
