package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import recentsearch.RecentSearchItem

/** A recent search offered while the query is empty: the recent-search row. */
@Composable
fun SearchSuggestionItem(modifier: Modifier, name: String) = RecentSearchItem(modifier, name)
