/*
 * Converts the SearchQueryList proto to and from its binary protobuf form for DataStore, which
 * uses the empty default instance until something is written.
 */
package app.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class RecentSearchesSerializer : Serializer<SearchQueryList> {
    override val defaultValue: SearchQueryList =
        SearchQueryList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream) =
        try {
            SearchQueryList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Parse failures become CorruptionException, so DataStore sees unreadable bytes as
            // corrupt data.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: SearchQueryList,
        output: OutputStream
    ) = t.writeTo(output)
}
