/*
 * Lets this package name entities.RecentSearch without importing entities.
 */
package app.search.recent

typealias RecentSearch = entities.RecentSearch
