/*
 * Implements MessageDao over the messages table with raw SQL run through the shared query, write
 * and writeAll helpers. Writes flatten a ChatMessage with values() into the column order of
 * INSERT. Reads rebuild one with message() from a Row that looks columns up by name and yields
 * strings. The two converters give type and sendingStatus one stored text form for writing and
 * reading. Because INSERT is INSERT OR REPLACE, insertAll and upsert overwrite any existing row
 * they conflict with.
 */
package app.chat.messages

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.chat2.ChatMessage
import app.chat2.SendingStatus
import chat.converter.ChatMessageEnumConverter
import chat.converter.ChatMessageTypeConverter
import com.linecorp.renvizo.common.database.Row
import com.linecorp.renvizo.common.database.query
import com.linecorp.renvizo.common.database.write
import com.linecorp.renvizo.common.database.writeAll

/** Room access to the messages table (RenviZoDatabase). */
class MessageDaoImpl(private val db: RoomDatabase) : MessageDao {
    /**
     * Turns the message type into its stored string and back; values() and message() must both use
     * it so rows round-trip.
     */
    private val typeConverter = ChatMessageTypeConverter()
    /**
     * Formats and parses sendingStatus; updateSendingStatus uses the same form as values(), so
     * parseType can read either write back.
     */
    private val statusConverter = ChatMessageEnumConverter()

    /**
     * Sends one INSERT argument array per message; a message colliding with a stored row replaces
     * it.
     */
    override suspend fun insertAll(messages: List<ChatMessage>) {
        db.writeAll(INSERT, messages.map(::values))
    }

    /** Stores the message over the row of its id, or as a new row; gives the rows written. */
    override suspend fun upsert(message: ChatMessage): Int? = db.writeAll(INSERT, listOf(values(message)))

    /**
     * A missing id gives an empty result, so null.
     */
    override suspend fun findById(messageId: String): ChatMessage? =
        db.query("SELECT * FROM messages WHERE messageId = ?", messageId, read = ::message).firstOrNull()

    /**
     * Newest messages come first; Room's LimitOffsetPagingSource appends LIMIT and OFFSET and
     * invalidates itself when the messages table changes.
     */
    override fun pagingByThread(threadId: String): PagingSource<Int, ChatMessage> {
        // The argument count of 1 matches the single placeholder bound just below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE threadId = ? ORDER BY timestamp DESC", 1)
        query.bindString(1, threadId)
        return object : LimitOffsetPagingSource<ChatMessage>(query, db, "messages") {
            override fun convertRows(cursor: Cursor): List<ChatMessage> = buildList {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is absent; an SQL NULL becomes
                    // Kotlin null, so message()'s !! throws only for a required column.
                    add(message { name -> cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getString(it) } })
                }
            }
        }
    }

    /**
     * The limit is bound as the second placeholder, so "5" keeps the five latest rows.
     */
    override suspend fun getRecent(threadId: String, limit: Int): List<ChatMessage> =
        db.query("SELECT * FROM messages WHERE threadId = ? ORDER BY timestamp DESC LIMIT ?", threadId, limit, read = ::message)

    override suspend fun updateSendingStatus(messageId: String, sendingStatus: SendingStatus): Int =
        db.write("UPDATE messages SET sendingStatus = ? WHERE messageId = ?", statusConverter.formatType(sendingStatus), messageId)

    /**
     * Only uploadProgress is rewritten; every other column of the row stays as it was.
     */
    override suspend fun updateUploadProgress(messageId: String, uploadProgress: Double): Int =
        db.write("UPDATE messages SET uploadProgress = ? WHERE messageId = ?", uploadProgress, messageId)

    override suspend fun deleteById(messageId: String): Int = db.write("DELETE FROM messages WHERE messageId = ?", messageId)

    /**
     * Every message of the thread is marked, whatever its timestamp, unlike updateReadAt.
     */
    override suspend fun markThreadRead(threadId: String) {
        db.write("UPDATE messages SET isUserRead = 1 WHERE threadId = ?", threadId)
    }

    /** The customer has read the thread's messages up to userReadAt (their timestamps, ms). */
    override suspend fun updateReadAt(threadId: String, userReadAt: Long): Int =
        db.write("UPDATE messages SET isUserRead = 1 WHERE threadId = ? AND timestamp <= ?", threadId, userReadAt)

    override suspend fun clearAll() {
        db.write("DELETE FROM messages")
    }

    /**
     * The order must match INSERT's column list exactly; a new field needs a column name, a
     * placeholder and an entry here.
     */
    private fun values(message: ChatMessage): Array<Any?> = with(message) {
        arrayOf<Any?>(messageId, threadId, typeConverter.typeToString(type), text, originalContentUrl, previewImageUrl, flexContent,
            packageId, stickerId, sender, senderType, timestamp, statusConverter.formatType(sendingStatus), uploadProgress, isUserRead)
    }

    /**
     * Every column arrives as text: timestamp "42" becomes 42L, uploadProgress "0.5" becomes 0.5,
     * and only "1" makes isUserRead true.
     */
    private fun message(column: Row) = ChatMessage(
        messageId = column("messageId")!!, threadId = column("threadId")!!, type = typeConverter.stringToType(column("type")),
        text = column("text"), originalContentUrl = column("originalContentUrl"), previewImageUrl = column("previewImageUrl"),
        flexContent = column("flexContent"), packageId = column("packageId"), stickerId = column("stickerId"),
        sender = column("sender")!!, senderType = column("senderType")!!, timestamp = column("timestamp")!!.toLong(),
        sendingStatus = statusConverter.parseType(column("sendingStatus")!!), uploadProgress = column("uploadProgress")?.toDouble(),
        isUserRead = column("isUserRead") == "1",
    )

    companion object {
        // Fifteen columns and fifteen placeholders, in the order values() builds.
        private const val INSERT = "INSERT OR REPLACE INTO `messages` (`messageId`,`threadId`,`type`,`text`,`originalContentUrl`," +
            "`previewImageUrl`,`flexContent`,`packageId`,`stickerId`,`sender`,`senderType`,`timestamp`,`sendingStatus`," +
            "`uploadProgress`,`isUserRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Declares no extra converter classes.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
