/*
 * Converts the RecentSearchList proto to and from its binary protobuf form for DataStore, which
 * starts from the empty default instance when nothing is stored yet.
 */
package app.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class RecentGeolocationSerializer : Serializer<RecentSearchList> {
    override val defaultValue: RecentSearchList =
        RecentSearchList.getDefaultInstance()
    override suspend fun readFrom(input: InputStream) =
        try {
            RecentSearchList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore treat unreadable bytes as corrupt
            // data.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: RecentSearchList,
        output: OutputStream
    ) = t.writeTo(output)
}
