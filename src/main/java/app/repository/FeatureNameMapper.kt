/*
 * Maps a report type to its name, the token used in stored orderings.
 */
package app.repository

import app.insights.ReportType

internal object FeatureNameMapper {
  operator fun invoke(x: ReportType): CharSequence = x.name
}
