package app.res.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.call

/** The recent searches' list as the promotion search names its arguments. */
@Composable
fun RecentSearchList(
    recentSearchedKeywords: List<String>,
    onClearRecentSearch: () -> Unit,
    modifier: Modifier = Modifier,
    onSearchRecent: (String) -> Unit,
) = RecentSearchList(recentSearchedKeywords, onClearRecentSearch, onSearchRecent, modifier)

/** The recent searches' list as the product search calls it, with the composer handed over. */
fun RecentSearchList(
    searchResults: List<String>,
    onClear: () -> Unit,
    onSearchClick: (String) -> Unit,
    modifier: Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = composer.call { RecentSearchList(searchResults, onClear, onSearchClick, modifier) }
