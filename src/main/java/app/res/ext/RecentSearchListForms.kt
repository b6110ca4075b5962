package app.res.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The recent searches' list as the promotion search names its arguments. */
@Composable
fun RecentSearchList(
    recentSearchedKeywords: List<String>,
    onClearRecentSearch: () -> Unit,
    modifier: Modifier = Modifier,
    onSearchRecent: (String) -> Unit,
) = RecentSearchList(recentSearchedKeywords, onClearRecentSearch, onSearchRecent, modifier)
