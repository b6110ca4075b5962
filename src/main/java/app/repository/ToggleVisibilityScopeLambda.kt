/*
 * Deletes one product by id from the product store inside a coroutine launched in the scope the
 * caller supplies.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ToggleVisibilityScopeLambda(
    private val repository: ProductRepositoryImpl,
    private val productId: Long,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // Returns at once with the Job; callers must join that Job to wait for the delete.
        return scope.launch {
            repository.productStore.deleteProductsByIds(listOf(productId))
        }
    }
}
