/*
 * Provides an empty recent-search header slot that renders nothing.
 */
package app.res.ext

import androidx.compose.runtime.Composable

internal object RecentSearchHeaderComposables {
    val recentSearchHeader: @Composable RecentSearchHeaderScope.() -> Unit = {}
}
