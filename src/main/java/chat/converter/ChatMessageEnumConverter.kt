/*
 * Converts SendingStatus values to and from strings.
 */
package chat.converter

import app.chat2.SendingStatus

class ChatMessageEnumConverter {

  /**
   * Matches the enum constant name and throws IllegalArgumentException if no constant matches.
   */
  fun parseType(value: String) = enumValueOf<SendingStatus>(value)

  fun formatType(value: SendingStatus) = value.type
}
