/*
 * Writes each received promotion count into a shared state flow, replacing the previous value.
 */
package app.repository

import kotlinx.coroutines.flow.MutableStateFlow

class PromotionTotalCountLambda(private val totalCount: MutableStateFlow<Int>) :
    suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        totalCount.value = count
    }
}
