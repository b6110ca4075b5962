/*
 * Exposes the search package's thread repository under this data package.
 */
package app.threadsearch.data

typealias SearchThreadRepository = app.search.repository.SearchThreadRepository
