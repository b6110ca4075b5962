package app.insights

import displayable.TimeFetchable
import mf0.d_2

/**
 * One category's items; DashboardRankings passes its own fetch time through.
 */
data class DashboardRanking(
  val category: DashboardRankings.RankingCategory,
  val ranking: List<DashboardRankings.RankingItem>,
  override val timeFetched: d_2,
): TimeFetchable
