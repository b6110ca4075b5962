package app.proto

// The recent searches' store calls its messages' members under these names.

val SearchQueryList.recentSearchList: List<SearchQuery> get() = searchQueryList
fun SearchQueryList.Builder.addRecentSearch(value: SearchQuery): SearchQueryList.Builder = addSearchQuery(value)
fun SearchQueryList.Builder.removeRecentSearch(index: Int): SearchQueryList.Builder = removeSearchQuery(index)
fun SearchQueryList.Builder.setRecentSearch(index: Int, value: SearchQuery): SearchQueryList.Builder = setSearchQuery(index, value)
