/*
 * Implements QuickReplyDao with raw SQL over a RoomDatabase. Writes bind each QuickReplyEntity
 * positionally in the insert's column order, and entity rebuilds one by column name, so both must
 * agree on the column names and on createdAt as epoch milliseconds. Reads and single-row deletes
 * filter by channelId; clearAll and deleteMessages do not.
 */
package chat.message

import androidx.room.RoomDatabase
import app.quickreply.QuickReplyEntity
import com.linecorp.renvizo.common.database.Row
import com.linecorp.renvizo.common.database.observe
import com.linecorp.renvizo.common.database.query
import com.linecorp.renvizo.common.database.write
import com.linecorp.renvizo.common.database.writeAll
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant
import quickreply.QuickReplyDao

/** Room access to the quick_replies table (RenviZoDatabase); createdAt is kept in epoch ms. */
class QuickReplyDaoImpl(private val db: RoomDatabase) : QuickReplyDao {
    override fun getMessages(channelId: String): Flow<List<QuickReplyEntity>> =
        db.observe("quick_replies", "SELECT * FROM quick_replies WHERE channelId = ? ORDER BY id", channelId, read = ::entity)

    override suspend fun saveMessages(messages: List<QuickReplyEntity>) {
        // INSERT OR REPLACE makes a row that collides with an existing key overwrite it instead of
        // failing the batch.
        db.writeAll("INSERT OR REPLACE INTO `quick_replies` (`id`,`text`,`createdAt`,`channelId`) VALUES (?,?,?,?)",
            messages.map { arrayOf<Any?>(it.getId(), it.getText(), it.getCreatedAt().toEpochMilli(), it.getChannelId()) })
    }

    override suspend fun clearAll() {
        db.write("DELETE FROM quick_replies")
    }

    /**
     * COUNT(*) always yields exactly one row, so single() holds; an id absent from that channel
     * gives 0.
     */
    override suspend fun getMessageCount(channelId: String, id: Int): Int =
        db.query("SELECT COUNT(*) AS n FROM quick_replies WHERE channelId = ? AND id = ?", channelId, id) { it("n")!!.toInt() }.single()

    override suspend fun deleteMessages(ids: List<Int>) {
        // Matches by id alone, across all channels; each id is bound as its own parameter row.
        db.writeAll("DELETE FROM quick_replies WHERE id = ?", ids.map { arrayOf<Any?>(it) })
    }

    override suspend fun deleteQuickReply(channelId: String, id: Int) {
        db.write("DELETE FROM quick_replies WHERE channelId = ? AND id = ?", channelId, id)
    }

    override suspend fun getMessageIds(channelId: String): List<Int> =
        db.query("SELECT id FROM quick_replies WHERE channelId = ?", channelId) { it("id")!!.toInt() }

    /**
     * Reverses saveMessages: a stored createdAt of 1500 becomes an Instant 1.5 seconds after the
     * epoch.
     */
    private fun entity(column: Row) = QuickReplyEntity(
        column("id")!!.toInt(), column("text")!!, Instant.ofEpochMilli(column("createdAt")!!.toLong()), column("channelId")!!)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
