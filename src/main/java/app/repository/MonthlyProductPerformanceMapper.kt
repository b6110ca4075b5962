package app.repository

import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

/**
 * Typed as a suspend function so it can be passed where one is expected.
 */
private object MonthlyProductPerformanceMapper : suspend (MonthlyProductPerformanceEntity) -> MonthlyProductPerformance {
    override suspend fun invoke(entity: MonthlyProductPerformanceEntity): MonthlyProductPerformance {
        return entity.toDomainModel()
    }
}
