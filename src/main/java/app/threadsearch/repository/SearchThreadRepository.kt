/*
 * Exposes the search package's thread repository under this repository package.
 */
package app.threadsearch.repository

typealias SearchThreadRepository = app.search.repository.SearchThreadRepository
