/*
 * Yields sample chat conversion rate data after a one-second delay, with a loading result sent
 * first.
 */
package app.dashboard2

import com.linecorp.renvizo.core.common.result.Result
import app.insights.ChatConversionRateData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ChatConversionRateLoader(): Flow<Result<ChatConversionRateData>> {
    // This is a cold flow, so every collector starts again from Loading.
    return flow {
        emit(Result.Loading)
        delay(1_000)
        emit(Result.Success(ChatConversionRateData.createSample()))
    }
}
