package navtype

import androidx.navigation.NavType
import app.ui.navType
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** The nav types of the verification routes' fields that navigation can't write itself: the channel id. */
fun verificationTypeMap(): Map<KType, NavType<*>> = mapOf(typeOf<ChannelId>() to navType.getValue(ChannelId::class))
