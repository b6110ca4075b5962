/*
 * Accepts every rankings value, because invoke always returns true.
 */
package app.repository

import app.insights.Rankings

class RankingsCompletionFilter : suspend (Rankings) -> Boolean {
    override suspend fun invoke(rankings: Rankings): Boolean = true
}
