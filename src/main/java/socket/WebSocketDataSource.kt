/*
 * Makes datasource's WebSocketDataSource available under the socket package by an alias.
 */
package socket

typealias WebSocketDataSource = datasource.WebSocketDataSource
