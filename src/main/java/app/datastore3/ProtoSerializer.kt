/*
 * Lets DataStore persist a ProductMetaList as raw protobuf bytes, reading and writing it through
 * the generated message's own parse and write methods.
 */
package app.datastore3

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import announcement.model.ProductMetaList
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal class ProtoSerializer : Serializer<ProductMetaList> {
    /**
     * An empty message, which DataStore hands out when nothing has been stored yet.
     */
    override val defaultValue: ProductMetaList = ProductMetaList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProductMetaList {
        try {
            return ProductMetaList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException, the type DataStore treats as corrupt stored data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ProductMetaList,
        output: OutputStream,
    ) {
        t.writeTo(output)
    }
}
