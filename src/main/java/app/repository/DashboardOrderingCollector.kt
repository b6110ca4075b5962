/*
 * Turns each stored preferences snapshot into the dashboard's card ordering. It reads the saved
 * comma-separated ordering and builds the set of currently available cards. If the two differ, it
 * writes the available set back through the repository. It then emits the result downstream.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.common.result.Result
import app.insights.ReportType
import kotlinx.coroutines.flow.FlowCollector

class DashboardOrderingCollector(
  private val downstream: FlowCollector<Result.Success<List<ReportType>>>,
  private val key: String,
  private val repository: DashboardRepositoryImpl,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Fails with ClassCastException if upstream emits anything other than Preferences.
    value as Preferences
    // A missing key becomes an empty string, and tokens that ReportType.find resolves to null are
    // dropped, so the stored list holds only known cards.
    val listedItems = value[DashboardCacheKeys.dashboardListOrderingKey(key)].orEmpty()
      .split(",")
      .mapNotNull { ReportType.find(it) }
      .toMutableList()

    // Keeps only entries contained in hiddenCards, in ReportType declaration order. It then
    // removes each card whose feature check returns false, with false as the default.
    val unlockedAndVisibleItems = ReportType.entries
      .filter { it in DashboardRepositoryImpl.hiddenCards }
      .toMutableList()
      .apply {
        DashboardRepositoryImpl.featureToggles.forEach { (cardEntry, feature) ->
          if (!repository.featureToggle.check(feature, false))
            remove(cardEntry)
        }
      }

    // Example: stored "A,B" against available [A,B,C] refreshes because the sizes differ. Stored
    // "A,C" against available [A,B] also refreshes, because B is missing from the stored list.
    val shouldRefresh = (unlockedAndVisibleItems.size != listedItems.size) ||
      ((unlockedAndVisibleItems.toMutableList()
        .apply { removeAll(listedItems) }.size) > 0)

    // Keep the stored ordering unless the available cards changed.
    val orderedItems = if (shouldRefresh) {
      val immutableVisibleItems = unlockedAndVisibleItems.toList()
      // The replacement ordering is persisted before it is emitted. Later snapshots then match it
      // and keep it.
      repository.updateDashboardListOrdering(key, immutableVisibleItems) // caching layer
      immutableVisibleItems
    } else listedItems
    downstream.emit(Result.Success(orderedItems))
  }
}
