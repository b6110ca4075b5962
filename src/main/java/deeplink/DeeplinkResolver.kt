package deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.linecorp.renvizo.core.model.account.ChannelId

/** Opens one of the app's links for a shop; false when the link is not one it knows. */
interface DeeplinkResolver {
    suspend fun resolve(activity: FragmentActivity, uri: Uri, channelId: ChannelId): Boolean
}

/** The shop's channel id as the resolver takes it: the stored id already is one. */
fun ChannelId(channelId: ChannelId): ChannelId = channelId
