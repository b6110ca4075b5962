/*
 * Builds a per-channel DataStore string key by appending a fixed suffix to the channel id's string
 * form.
 */
package app.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId

internal object EvneRaTemplateCacheKeys {
    fun getEvneRaTemplateKey(channelId: ChannelId) =
        stringPreferencesKey("${channelId}_cache_evnera_template")
}
