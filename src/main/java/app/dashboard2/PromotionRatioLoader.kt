/*
 * Yields sample promotion ratio data after a one-second delay, with a loading result sent first.
 */
package app.dashboard2

import app.insights.PromotionRatioPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun PromotionRatioLoader(): Flow<Result<PromotionRatioPerMonthChartData>> {
    // This is a cold flow, so every collector gets Loading and then the sample again.
    return flow {
        emit(Result.Loading)
        delay(1_000)
        emit(Result.Success(PromotionRatioPerMonthChartData.createSample()))
    }
}
