/*
 * Base for flow use cases: subclasses build the flow, and invoke runs it on the given dispatcher.
 */
package usecase.flow

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    operator fun invoke(parameters: P): Flow<Result<R>> {
        return createFlow(parameters)
            .catch { cause ->
                emit(Result.Error(Exception(cause)))
            }
            .flowOn(coroutineDispatcher)
    }

    protected abstract fun createFlow(parameters: P): Flow<Result<R>>
}
