package giftgroup

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import gifting.compose.localizedDescription
import gifting.compose.localizedName

/** A gift group's name in the app's language (gifting.compose's localized name). */
@Composable
fun giftGroupTitle(group: GiftGroup): String = group.localizedName

/** A gift group's description in the app's language; null where the group has none. */
@Composable
fun giftGroupDescription(group: GiftGroup): String? = group.localizedDescription
