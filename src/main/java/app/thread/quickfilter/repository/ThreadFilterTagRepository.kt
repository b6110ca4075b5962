/*
 * Makes the quick-filter domain repository reachable from this package.
 */
package app.thread.quickfilter.repository

typealias ThreadFilterTagRepository = thread.quickfilter.domain.ThreadFilterTagRepository
