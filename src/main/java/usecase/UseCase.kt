package usecase

import app.di8.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each use case represents a single action. The action is run on the injected
 * coroutine dispatcher.
 */
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * Executes the use case asynchronously and returns a [Result2].
     * Any exception is logged and returned as [Result2.Error].
     *
     * @return a [Result2].
     *
     * @param parameters the input parameters to run the use case with
     */
    suspend fun execute(parameters: P): Result2<R> {
        // Any Exception from doExecute is logged and returned as Result2.Error; throwables that
        // are not Exceptions propagate.
        return try {
            // Moving all use case's executions to the injected dispatcher
            withContext(coroutineDispatcher) {
                Result2.Success(doExecute(parameters))
            }
        } catch (e: Exception) {
            wf0.a_2.a.b(e)
            Result2.Error(e)
        }
    }

    /**
     * Throw to report failure; the returned value is wrapped in Result2.Success.
     */
    protected abstract suspend fun doExecute(parameters: P): R
}
