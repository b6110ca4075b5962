/*
 * Exposes the data source package's WebSocket source under this package.
 */
package websocket

typealias WebSocketDataSource = datasource.WebSocketDataSource
