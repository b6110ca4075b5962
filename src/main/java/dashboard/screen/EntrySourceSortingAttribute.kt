/*
 * Defines the two sort keys of the entry-source table. Each key's label comes from stringResource,
 * so fullName can only be read during composition. The companion extension maps a possibly null
 * attribute to a tracking value, and null gives "none".
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.Strings

enum class EntrySourceSortingAttribute {
    SourceName,
    TotalVisitor;

    val fullName: String
        @Composable
        get() = stringResource(
            when (this) {
                SourceName -> Strings.sort_source_name
                TotalVisitor -> Strings.sort_total_visitor
            }
        )

    companion object {

        val EntrySourceSortingAttribute?.trackingSortByValue: String
            get() = when (this) {
                SourceName -> "name"
                TotalVisitor -> "total_visitor"
                null -> "none"
            }

    }
}
