package gifting

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.linecorp.renvizo.core.model.data.product.GiftOption
import gifting.compose.icon
import gifting.compose.localizedDescription
import gifting.compose.localizedName

// A gift option's texts and picture (gifting.compose's) under the names that the option step imports.

@Composable
fun giftOptionTitle(option: GiftOption): String = option.localizedName

@Composable
fun giftOptionDescription(option: GiftOption): String = option.localizedDescription

@Composable
fun giftOptionIcon(option: GiftOption): Painter = option.icon

/** The option's name in the app's language, under the name that the product editor's gifting section calls. */
@Composable
fun GiftOption.displayName(): String = localizedName
