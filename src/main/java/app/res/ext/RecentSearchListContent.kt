package app.res.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The recent searches' list, as the stock search calls it. */
@Composable
fun RecentSearchListContent(recentSearches: List<String>, onClearClick: () -> Unit, onSearchClick: (String) -> Unit, modifier: Modifier = Modifier) =
    RecentSearchList(recentSearches, onClearClick, onSearchClick, modifier)
