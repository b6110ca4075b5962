/*
 * One category's ranked items, stamped with the time they were fetched.
 */
package app.insights

import displayable.TimeFetchable
import org.threeten.bp.Instant

data class DashboardRanking(
  val category: DashboardRankings.RankingCategory,
  val ranking: List<DashboardRankings.RankingItem>,
  override val timeFetched: Instant,
): TimeFetchable
