/*
 * Rebuilds Rankings from cached JSON. It decodes the ranking response Data with the repository's
 * Json instance, then maps it to the domain model.
 */
package app.repository

import com.linecorp.renvizo.core.network.model.dashboard.DashboardRankingResponse
import app.insights.Rankings

internal class RankingsDecoder(private val repository: DashboardRepositoryImpl) {
  suspend operator fun invoke(text: String): Rankings {
    return repository.json.decodeFromString(
            DashboardRankingResponse.Data.serializer(),
            text,
        )
            .toDomainModel()
  }
}
