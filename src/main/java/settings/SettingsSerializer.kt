/*
 * Tells DataStore how to turn the stored user settings into a protobuf message and back.
 */
package settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.proto.UserSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class SettingsSerializer : Serializer<UserSettings> {
    /**
     * DataStore uses this when no settings file exists yet, so showArticleHelpful starts true.
     */
    override val defaultValue = UserSettings.newBuilder().setShowArticleHelpful(true).build()

            override suspend fun readFrom(input: InputStream): UserSettings {
                try {
                    return UserSettings.parseFrom(input)
                } catch (e: InvalidProtocolBufferException) {
                    // Wrapping parse errors lets DataStore treat the file as corrupt rather than
                    // as an ordinary read failure.
                    throw CorruptionException("⚠️ Cannot read Settings proto.", e)
                }
            }

            override suspend fun writeTo(value: UserSettings, output: OutputStream) = value.writeTo(output)
}
