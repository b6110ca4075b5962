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

/** The search screen as the shipments call it: its title as the field's hint, a query to start from, a recent search or a typed one searched. */
@Composable
fun SearchScreen(
    title: String,
    recentSearches: List<String>,
    searchQuery: String,
    onBackButtonClick: () -> Unit,
    onResetAllClick: () -> Unit,
    onSearchRecentSearchItem: (String) -> Unit,
    onSuggestedSearchKeyClick: (String) -> Unit,
) = SearchScreen(
    hint = title, recentSearches = recentSearches, query = searchQuery, onBackClick = onBackButtonClick,
    onClearRecentSearchClick = onResetAllClick, onRecentSearchClick = onSearchRecentSearchItem, onSearchClick = onSuggestedSearchKeyClick,
)
