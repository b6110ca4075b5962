/*
 * Defines a protocol error that carries only a message and extends Throwable directly.
 */
package protocol

class ProtocolException(message: String) : Throwable(message)
