package usecase

import app.di8.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each use case represents a single action. The action is run on the injected
 * coroutine dispatcher.
 */
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * Executes the use case asynchronously and returns a [Result].
     * Any exception is logged and returned as [Result.Error].
     *
     * @return a [Result].
     *
     * @param parameters the input parameters to run the use case with
     */
    suspend fun execute(parameters: P): Result<R> {
        // Any Exception from doExecute is logged and returned as Result.Error; throwables that
        // are not Exceptions propagate.
        return try {
            // Moving all use case's executions to the injected dispatcher
            withContext(coroutineDispatcher) {
                Result.Success(doExecute(parameters))
            }
        } catch (e: Exception) {
            Timber.d(e)
            Result.Error(e)
        }
    }

    /**
     * Throw to report failure; the returned value is wrapped in Result.Success.
     */
    protected abstract suspend fun doExecute(parameters: P): R
}
