/*
 * Names the search thread service ConfigApi within this remote package.
 */
package app.threadsearch.remote

typealias ConfigApi = app.search.service.SearchThreadService
