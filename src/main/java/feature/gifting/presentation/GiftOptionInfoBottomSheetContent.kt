/*
 * Shows an info bottom sheet for one gift option. The sheet has a title with the option's
 * localized name, a rounded preview panel with a drawable chosen per option, the localized
 * description, and an action row. All of these are handed as slots to
 * ClassicInfoBottomSheetContent, and the action row's done button calls onConfirm.
 */
package feature.gifting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Palette9
import app.ui.component.ClassicInfoBottomSheetContent
import coil3.compose.AsyncImage
import com.linecorp.renvizo.core.model.data.product.GiftOption
import feature.gifting.R
import gifting.compose.getLocalizedDescription
import gifting.compose.getLocalizedName

@Composable
fun GiftOptionInfoBottomSheetContent(
    giftOption: GiftOption,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The composable holds no state of its own. The caller decides which option is shown and what
    // confirming does.
    ClassicInfoBottomSheetContent(
        topBar = { Text(giftOption.getLocalizedName()) },
        modifier = modifier,
        actions = {
            ActionsSpacer()
            doneButton(onClick = onConfirm)
        },
        topContent = {
            val imageResource = when (giftOption) {
                // The when is used as a value with no else branch, so every GiftOption value must
                // be mapped here. A newly added option stops compilation until it gets a drawable.
                GiftOption.NoGift -> R.drawable.gift_onoffui_no
                GiftOption.AllowGift -> R.drawable.gift_onoffui_allow
                GiftOption.GiftOnly -> R.drawable.gift_onoffui_only
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
                    .background(
                        Palette9,
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The model is a drawable resource id. The image fills the Box, whose height is
                // its width divided by 1.5, so a 300dp-wide sheet gives a 200dp-tall preview.
                AsyncImage(
                    model = imageResource,
                    contentDescription = "Preview image",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        },
        bottomContent = {
            Text(
                text = giftOption.getLocalizedDescription(),
                modifier = Modifier.withHorizontalPadding(),
            )
            VerticalContentSpacer()
        }
    )
}
