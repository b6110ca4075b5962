/*
 * Serializes the reverse-geocoding cache as a protobuf SearchResultList for DataStore, turning
 * malformed bytes into a CorruptionException.
 */
package app.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class ReverseGeocodingCacheSerializer : Serializer<SearchResultList> {

    /**
     * Empty list used before any cache file exists.
     */
    override val defaultValue: SearchResultList
        get() = SearchResultList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SearchResultList {
        try {
            return SearchResultList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException so DataStore treats it as damaged data, not an
            // ordinary I/O error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SearchResultList, output: OutputStream) {
        t.writeTo(output)
    }

}
