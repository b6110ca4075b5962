/*
 * Copies each received value, named page here, into the shared total count state flow.
 */
package app.repository

import kotlinx.coroutines.flow.MutableStateFlow

class PagerTotalCountLambda(private val totalCount: MutableStateFlow<Int>) :
    suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        totalCount.value = page
    }
}
