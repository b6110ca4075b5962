/*
 * Names the search sub pages; each name doubles as its navigation route.
 */
package feature.search

enum class SearchSubPage {
    ResultList,
    RecentSearch,
}
