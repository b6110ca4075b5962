/*
 * Converts a DiscoverableFeatureList protobuf message to and from the byte streams DataStore reads
 * and writes. When nothing is stored yet, DataStore uses the empty default instance. A parse
 * failure is reported as DataStore's CorruptionException.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import announcement.model.DiscoverableFeatureList
import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

internal class SettingsSerializer() : Serializer<DiscoverableFeatureList> {
    override val defaultValue: DiscoverableFeatureList = DiscoverableFeatureList.getDefaultInstance()

    fun b(): DiscoverableFeatureList = defaultValue

    override suspend fun readFrom(input: InputStream): DiscoverableFeatureList {
        try {
            return DiscoverableFeatureList.parseFrom(input)
        } catch (proto: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException, with the protobuf error kept as its cause, lets
            // DataStore tell unreadable data apart from plain I/O errors.
            throw CorruptionException("Cannot read proto.", proto)
        }
    }

    override suspend fun writeTo(
        t: DiscoverableFeatureList,
        output: OutputStream,
    ) {
        t.writeTo(output)
    }
}
