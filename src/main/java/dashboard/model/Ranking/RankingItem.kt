package dashboard.model.Ranking

/** A ranking's row (app.insights'), under the name that the daily top payment methods import. */
typealias RankingItem = app.insights.DashboardRankings.RankingItem
