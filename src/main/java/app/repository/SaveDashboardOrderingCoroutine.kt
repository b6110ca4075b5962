/*
 * Persists a dashboard card ordering under the given key as comma-joined names, the format
 * DashboardOrderingCollector splits on commas.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.insights.ReportType

internal class SaveDashboardOrderingCoroutine(private val key: Preferences.Key<String>, private val items: List<ReportType>) {
  /**
   * Example: [A, B] is stored as "A,B".
   */
  suspend operator fun invoke(prefs: MutablePreferences) {
    // Save the ordering of the Dashboard.
    prefs[key] =
      items.joinToString(separator = ",") { FeatureNameMapper(it) }
  }
}
