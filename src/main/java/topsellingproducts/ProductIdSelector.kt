/*
 * Maps a performance row to its id, typed as Any; ProductRowClickHandler navigates with that id.
 */
package topsellingproducts

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private object ProductIdSelector : Function1<MonthlyProductPerformance, Any> {
    override fun invoke(performance: MonthlyProductPerformance): Any = performance.id
}
