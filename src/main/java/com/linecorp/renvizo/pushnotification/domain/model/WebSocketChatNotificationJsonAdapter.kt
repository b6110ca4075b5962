/*
 * Converts WebSocketChatNotification objects to and from JSON objects with fourteen named
 * properties. Reading matches each key against a fixed option list and hands the value to a
 * delegate adapter that Moshi resolves once, in the constructor. The delegates are shared by field
 * type, and the three Instant fields go through the NanoUnixTimestamp-qualified adapter. Every
 * property is required and must be non-null when read. Writing emits all fourteen properties in
 * the same order as the option list.
 */
package com.linecorp.renvizo.pushnotification.domain.model

import com.linecorp.renvizo.common.network.typeadapter.NanoUnixTimestamp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant
import app.chat.thread.FollowAction
import app.chat2.SenderType

/**
 * A [com.squareup.moshi.JsonAdapter] for [WebSocketChatNotification] with Moshi.
 */
class WebSocketChatNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<WebSocketChatNotification>() {
  /**
   * selectName returns the position of the key in this list, so the order here fixes the numbered
   * branches in fromJson. For example, "timestamp" is the eighth entry and lands in branch 7.
   * Reordering the names without renumbering the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adminJustRead", "channelId",
      "isRead", "lastMessage", "senderType", "tags", "threadId", "timestamp", "unreadCount",
      "updatedAt", "user", "userJustSent", "userReadAt", "userStatus")

  /**
   * The primitive Boolean type is used, and this one adapter serves adminJustRead, isRead and
   * userJustSent.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "adminJustRead")

  /**
   * Shared by channelId and threadId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  private val chatNotificationLastMessageAdapter: JsonAdapter<ChatNotificationLastMessage> =
      moshi.adapter(ChatNotificationLastMessage::class.java, emptySet(), "lastMessage")

  private val senderTypeAdapter: JsonAdapter<SenderType> = moshi.adapter(SenderType::class.java,
      emptySet(), "senderType")

  /**
   * Built as a parameterized List<String> type so that Moshi resolves an element-aware list
   * adapter for tags.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * The NanoUnixTimestamp qualifier makes Moshi pick the Instant adapter registered for that
   * annotation rather than an unqualified one. This single adapter is shared by timestamp,
   * updatedAt and userReadAt.
   */
  private val instantAtNanoUnixTimestampAdapter: JsonAdapter<Instant> = moshi.adapter(
      Instant::class.java, kotlin.collections.setOf(NanoUnixTimestamp()), "timestamp")

  /**
   * The primitive Int adapter, used only for unreadCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unreadCount")

  private val chatNotificationUserAdapter: JsonAdapter<ChatNotificationUser> =
      moshi.adapter(ChatNotificationUser::class.java, emptySet(), "user")

  /**
   * The field name differs from its type: this adapter reads and writes FollowAction values for
   * the userStatus property.
   */
  private val threadUserStatusAdapter: JsonAdapter<FollowAction> =
      moshi.adapter(FollowAction::class.java, emptySet(), "userStatus")

  /**
   * Fields may appear in any order. A later duplicate key overwrites the earlier value, because
   * each branch simply reassigns its local. Required-field checks wait until the object is closed.
   */
  override fun fromJson(reader: JsonReader): WebSocketChatNotification {
    // Each local starts as null, meaning "not seen yet", which lets the constructor call below
    // tell which keys were absent.
    var adminJustRead: Boolean? = null
    var channelId: String? = null
    var isRead: Boolean? = null
    var lastMessage: ChatNotificationLastMessage? = null
    var senderType: SenderType? = null
    var tags: List<String>? = null
    var threadId: String? = null
    var timestamp: Instant? = null
    var unreadCount: Int? = null
    var updatedAt: Instant? = null
    var user: ChatNotificationUser? = null
    var userJustSent: Boolean? = null
    var userReadAt: Instant? = null
    var userStatus: FollowAction? = null
    // Fails if the next token is not an object, so a JSON null is never turned into a result here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A delegate that yields null, such as a JSON null value, is rejected at once with the
          // property name and the reader's current path.
          adminJustRead = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("adminJustRead",
              "adminJustRead", reader)
        }
        1 -> {
          channelId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelId",
              "channelId", reader)
        }
        2 -> {
          isRead = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRead", "isRead",
              reader)
        }
        3 -> {
          lastMessage = chatNotificationLastMessageAdapter.fromJson(reader) ?: throw
              unexpectedNull("lastMessage", "lastMessage", reader)
        }
        4 -> {
          senderType = senderTypeAdapter.fromJson(reader) ?: throw unexpectedNull("senderType",
              "senderType", reader)
        }
        5 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
              reader)
        }
        6 -> {
          threadId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("threadId", "threadId",
              reader)
        }
        7 -> {
          timestamp = instantAtNanoUnixTimestampAdapter.fromJson(reader) ?: throw
              unexpectedNull("timestamp", "timestamp", reader)
        }
        8 -> {
          unreadCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadCount",
              "unreadCount", reader)
        }
        9 -> {
          updatedAt = instantAtNanoUnixTimestampAdapter.fromJson(reader) ?: throw
              unexpectedNull("updatedAt", "updatedAt", reader)
        }
        10 -> {
          user = chatNotificationUserAdapter.fromJson(reader) ?: throw unexpectedNull("user",
              "user", reader)
        }
        11 -> {
          userJustSent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("userJustSent",
              "userJustSent", reader)
        }
        12 -> {
          userReadAt = instantAtNanoUnixTimestampAdapter.fromJson(reader) ?: throw
              unexpectedNull("userReadAt", "userReadAt", reader)
        }
        13 -> {
          userStatus = threadUserStatusAdapter.fromJson(reader) ?: throw unexpectedNull("userStatus",
              "userStatus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for any enclosing
    // adapter.
    reader.endObject()
    // Any local still null means its key never appeared, and the error from missingProperty names
    // the first such field in this argument order. For example, JSON that lacks both tags and user
    // reports tags.
    return WebSocketChatNotification(
        adminJustRead = adminJustRead ?: throw missingProperty("adminJustRead", "adminJustRead",
            reader),
        channelId = channelId ?: throw missingProperty("channelId", "channelId", reader),
        isRead = isRead ?: throw missingProperty("isRead", "isRead", reader),
        lastMessage = lastMessage ?: throw missingProperty("lastMessage", "lastMessage", reader),
        senderType = senderType ?: throw missingProperty("senderType", "senderType", reader),
        tags = tags ?: throw missingProperty("tags", "tags", reader),
        threadId = threadId ?: throw missingProperty("threadId", "threadId", reader),
        timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
        unreadCount = unreadCount ?: throw missingProperty("unreadCount", "unreadCount", reader),
        updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updatedAt", reader),
        user = user ?: throw missingProperty("user", "user", reader),
        userJustSent = userJustSent ?: throw missingProperty("userJustSent", "userJustSent",
            reader),
        userReadAt = userReadAt ?: throw missingProperty("userReadAt", "userReadAt", reader),
        userStatus = userStatus ?: throw missingProperty("userStatus", "userStatus", reader)
    )
  }

  /**
   * Writes a full object with no optional keys, so the output always carries all fourteen
   * properties that fromJson requires.
   */
  override fun toJson(writer: JsonWriter, webSocketChatNotification: WebSocketChatNotification?) {
    if (webSocketChatNotification == null) {
      // This adapter does not accept null. Callers that need null written must wrap the adapter
      // with nullSafe, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names here match the option list exactly, so output from this method can be read back by
    // fromJson. The three Instant fields use the same qualified adapter on write as on read.
    writer.beginObject()
    writer.name("adminJustRead")
    booleanAdapter.toJson(writer, webSocketChatNotification.adminJustRead)
    writer.name("channelId")
    stringAdapter.toJson(writer, webSocketChatNotification.channelId)
    writer.name("isRead")
    booleanAdapter.toJson(writer, webSocketChatNotification.isRead)
    writer.name("lastMessage")
    chatNotificationLastMessageAdapter.toJson(writer, webSocketChatNotification.lastMessage)
    writer.name("senderType")
    senderTypeAdapter.toJson(writer, webSocketChatNotification.senderType)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, webSocketChatNotification.tags)
    writer.name("threadId")
    stringAdapter.toJson(writer, webSocketChatNotification.threadId)
    writer.name("timestamp")
    instantAtNanoUnixTimestampAdapter.toJson(writer, webSocketChatNotification.timestamp)
    writer.name("unreadCount")
    intAdapter.toJson(writer, webSocketChatNotification.unreadCount)
    writer.name("updatedAt")
    instantAtNanoUnixTimestampAdapter.toJson(writer, webSocketChatNotification.updatedAt)
    writer.name("user")
    chatNotificationUserAdapter.toJson(writer, webSocketChatNotification.user)
    writer.name("userJustSent")
    booleanAdapter.toJson(writer, webSocketChatNotification.userJustSent)
    writer.name("userReadAt")
    instantAtNanoUnixTimestampAdapter.toJson(writer, webSocketChatNotification.userReadAt)
    writer.name("userStatus")
    threadUserStatusAdapter.toJson(writer, webSocketChatNotification.userStatus)
    writer.endObject()
  }

  /**
   * The initial capacity 47 equals the finished length: 21 characters for "GeneratedJsonAdapter(",
   * 25 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("WebSocketChatNotification")
      append(')')
  }
}
