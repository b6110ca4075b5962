/*
 * Maps a performance row to its name string, the only field this selector reads.
 */
package topsellingproducts

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private object ProductSubtitleSelector : Function1<MonthlyProductPerformance, String> {
    override fun invoke(performance: MonthlyProductPerformance): String = performance.name
}
