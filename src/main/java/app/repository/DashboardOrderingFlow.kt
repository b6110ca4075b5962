/*
 * Cold flow that wraps upstream preferences. Each collect subscribes to upstream anew and routes
 * every value through a fresh DashboardOrderingCollector.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import app.insights.ReportType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardOrderingFlow(
  private val upstream: Flow<*>,
  private val key: String,
  private val repository: DashboardRepositoryImpl,
) : Flow<Result.Success<List<ReportType>>> {
  override suspend fun collect(collector: FlowCollector<Result.Success<List<ReportType>>>) {
    upstream.collect(DashboardOrderingCollector(collector, key, repository))
  }
}
