/*
 * Stores a StickerState protocol buffer message for DataStore by reading and writing its binary
 * form. A parse failure is rethrown as CorruptionException, which DataStore treats as a corrupt
 * file rather than an ordinary I/O error.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import announcement.model.StickerState
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class ProtoSerializer : Serializer<StickerState> {
    /**
     * DataStore returns this empty message while no stored file exists yet.
     */
    override val defaultValue: StickerState = StickerState.getDefaultInstance()
    override suspend fun readFrom(input: InputStream): StickerState {
        try {
            return StickerState.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: StickerState, output: OutputStream) = t.writeTo(output)
}
