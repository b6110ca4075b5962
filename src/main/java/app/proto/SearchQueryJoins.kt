package app.proto

// The recent searches' store calls its messages' members under these names.

/** One channel's recent queries of one feature. */
typealias SearchQuery = SearchQuery2

val SearchQueryList.recentSearchList: List<SearchQuery2> get() = searchQueryList
fun SearchQueryList.Builder.addRecentSearch(value: SearchQuery2): SearchQueryList.Builder = addSearchQuery(value)
fun SearchQueryList.Builder.removeRecentSearch(index: Int): SearchQueryList.Builder = removeSearchQuery(index)
fun SearchQueryList.Builder.setRecentSearch(index: Int, value: SearchQuery2): SearchQueryList.Builder = setSearchQuery(index, value)
