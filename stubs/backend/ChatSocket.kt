// Stand-in for the backend's chat WebSocket, which can't be had here: a small WebSocket server on this
// machine (127.0.0.1:18082, plain sockets and the protocol's text frames) that keeps each channel's open
// sockets (path /ws/{channelId}) and sends them the chat's live updates as {"type": ..., "data": ...}.
// ChatRoutes starts it and pushes to it.
package backend

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ChatSocket {
    const val PORT = 18082
    private const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    private val open = ConcurrentHashMap<String, MutableSet<Socket>>()
    private var server: ServerSocket? = null

    @Synchronized
    fun start() {
        if (server != null) return
        val listening = ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1")).also { server = it }
        thread(isDaemon = true, name = "chat-socket") {
            while (true) listening.accept().let { thread(isDaemon = true) { serve(it) } }
        }
    }

    /** Sends [type] with [data] to every socket open on [channel]. */
    fun push(channel: String, type: String, data: JsonObject) {
        val text = buildJsonObject { put("type", type); put("data", data) }.toString().toByteArray()
        open[channel].orEmpty().forEach { runCatching { send(it, 0x81, text) } }
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        val channel = head.first().split(" ")[1].substringAfterLast('/')
        val key = head.map { it.split(":", limit = 2) }.first { it[0].trim().equals("Sec-WebSocket-Key", true) }[1].trim()
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray()))
        socket.getOutputStream().write(
            "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray()
        )
        val sockets = open.getOrPut(channel) { ConcurrentHashMap.newKeySet() }.apply { add(socket) }
        try {
            while (true) {
                // The app's frames come masked; a close is answered and ends the socket, others are read past.
                val first = input.read().takeIf { it >= 0 } ?: break
                val length = when (val short = input.read() and 0x7f) {
                    126 -> (input.read() shl 8) or input.read()
                    127 -> (0 until 8).fold(0L) { sum, _ -> (sum shl 8) or input.read().toLong() }.toInt()
                    else -> short
                }
                input.readNBytes(4 + length)
                if (first and 0x0f == 8) { send(socket, 0x88, ByteArray(0)); break }
            }
        } catch (_: IOException) {
        } finally {
            sockets.remove(socket)
            socket.close()
        }
    }

    private fun send(socket: Socket, opcode: Int, payload: ByteArray) = synchronized(socket) {
        val frame = ByteArrayOutputStream()
        frame.write(opcode)
        when {
            payload.size < 126 -> frame.write(payload.size)
            payload.size < 65536 -> { frame.write(126); frame.write(payload.size shr 8); frame.write(payload.size and 0xff) }
            else -> { frame.write(127); for (i in 7 downTo 0) frame.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
        }
        frame.write(payload)
        socket.getOutputStream().apply { write(frame.toByteArray()); flush() }
    }

    private fun line(input: InputStream): String {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\n'.code) return bytes.toString().trimEnd('\r')
            bytes.write(b)
        }
    }
}
