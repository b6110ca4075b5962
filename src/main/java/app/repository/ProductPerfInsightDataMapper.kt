/*
 * Decodes a JSON string into a product performance insight response with the repository's JSON
 * instance and returns only its data part.
 */
package app.repository

import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightResponse

class ProductPerfInsightDataMapper(
    private val repository: DashboardRepositoryImpl
) : suspend (String) -> ProductPerformanceInsightResponse.Data {
    override suspend fun invoke(p1: String): ProductPerformanceInsightResponse.Data {
        // Malformed or mismatched JSON makes decoding throw rather than return.
        return DashboardRepositoryImpl.getJson(repository).decodeFromString(
            ProductPerformanceInsightResponse.serializer(),
            p1
        ).data
    }
}
