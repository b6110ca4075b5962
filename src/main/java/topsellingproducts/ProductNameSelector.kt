/*
 * Maps a row to its imageUrl only when active is true; an inactive row gives an empty string
 * instead.
 */
package topsellingproducts

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private object ProductNameSelector : Function1<MonthlyProductPerformance, Any> {
    override fun invoke(performance: MonthlyProductPerformance): Any = (if (performance.active) performance.imageUrl else null) ?: ""
}
