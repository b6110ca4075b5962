/*
 * Two-state flag reporting whether the WebSocket is currently connected.
 */
package com.linecorp.renvizo.websocket.domain.model

enum class WebSocketConnectionStatus { Connected, Disconnected }
