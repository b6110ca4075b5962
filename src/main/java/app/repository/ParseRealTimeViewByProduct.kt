/*
 * Suspending parser that decodes a cached real-time view-by-product response and turns it into a
 * listing of per-product entries plus the fetch time.
 */
package app.repository

import com.linecorp.renvizo.core.network.model.dashboard.RealTimeViewByProductResponse
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeViewByProduct
import dashboard.metrics.RealTimeViewByProductListing

private class ParseRealTimeViewByProduct(
    private val repository: DashboardRepositoryImpl,
) : suspend (String) -> RealTimeViewByProductListing {
    override suspend operator fun invoke(value: String): RealTimeViewByProductListing {
        val decoded =
            repository.json.decodeFromString<RealTimeViewByProductResponse>(value)

        // The listing takes its datasets and timeFetched from the decoded payload's data section,
        // so the time reflects the moment the data was fetched, not the moment the cache was read.
        return RealTimeViewByProductListing(
            list = decoded.data.datasets.map {
                it.toRealTimeViewByProduct()
            },
            timeFetched = decoded.data.timeFetched
        )

    }
}
