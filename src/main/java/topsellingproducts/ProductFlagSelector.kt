/*
 * Maps a MonthlyProductPerformance to its active flag, the same flag that ProductNameSelector
 * checks.
 */
package topsellingproducts

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private object ProductFlagSelector : Function1<MonthlyProductPerformance, Boolean> {
    override fun invoke(performance: MonthlyProductPerformance): Boolean = performance.active
}
