/*
 * Lets a DataStore read and write AnnouncementState as protobuf bytes, turning unparsable bytes
 * into the CorruptionException that DataStore expects.
 */
package announcementserializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import announcement.model.AnnouncementState
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Keeps the announcements' state as its protocol buffer. */
class AnnouncementsSerializer : Serializer<AnnouncementState> {
    /**
     * DataStore uses this when nothing has been stored yet.
     */
    override val defaultValue: AnnouncementState = AnnouncementState.getInstance()

    override suspend fun readFrom(input: InputStream): AnnouncementState = try {
        AnnouncementState.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        // Only protobuf parse failures are wrapped; any other exception passes through unchanged.
        throw CorruptionException("Cannot read the announcements.", e)
    }

    override suspend fun writeTo(t: AnnouncementState, output: OutputStream) = t.writeTo(output)
}
