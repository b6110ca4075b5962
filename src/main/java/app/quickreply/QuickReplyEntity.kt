/*
 * Holds one quick reply as a Serializable value with read-only accessors and converts it field for
 * field to the QuickReply domain model. Equality, hashing and the string form all use the same
 * four fields.
 */
package app.quickreply

import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import java.io.Serializable
import org.threeten.bp.Instant

class QuickReplyEntity constructor(
    private val id: Int,
    private val text: String,
    private val createdAt: Instant,
    private val channelId: String
) : Serializable {

    fun getChannelId(): String = channelId

    fun getCreatedAt(): Instant = createdAt

    fun getId(): Int = id

    fun getText(): String = text

    fun toQuickReply(): QuickReply {
        return QuickReply(
            id = id,
            text = text,
            createdAt = createdAt,
            channelId = channelId
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickReplyEntity) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (createdAt != other.createdAt) return false
        if (channelId != other.channelId) return false

        return true
    }

    /**
     * Folds the four fields with multiplier 31, in the order equals checks them, so equal entities
     * hash alike; Int overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + channelId.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads QuickReplyEntityModel rather than the class name, so searches in logs
        // must use that text.
        return "QuickReplyEntityModel(id=$id, text=$text, createdAt=$createdAt, channelId=$channelId)"
    }
}
