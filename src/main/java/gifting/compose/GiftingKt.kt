package gifting.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.common2.ResourceUtils
import app.gifting.GiftingIcons
import app.gifting.GiftingStrings
import app.locale.AppLocale
import app.ui.toJavaLocale
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.GiftOption

/**
 * Extension function to get resource ID for GiftOption name
 */
fun GiftOption.nameRes(): Int {
    // With no else branch, adding a GiftOption value breaks compilation until this mapping and the
    // ones below are extended.
    return when (this) {
        GiftOption.NoGift -> GiftingStrings.noGiftName
        GiftOption.AllowGift -> GiftingStrings.allowGiftName
        GiftOption.GiftOnly -> GiftingStrings.giftOnlyName
    }
}

/**
 * Extension function to get resource ID for GiftOption description
 */
fun GiftOption.descriptionRes(): Int {
    return when (this) {
        GiftOption.NoGift -> GiftingStrings.noGiftDescription
        GiftOption.AllowGift -> GiftingStrings.allowGiftDescription
        GiftOption.GiftOnly -> GiftingStrings.giftOnlyDescription
    }
}

/**
 * Extension property to get localized name for GiftOption
 */
val GiftOption.localizedName: String
    @Composable
    get() {
        // Resolved during composition through the current context, so the text follows any locale
        // provided higher in the tree.
        return stringResource(id = nameRes())
    }

/**
 * Extension property to get localized description for GiftOption
 */
val GiftOption.localizedDescription: String
    @Composable
    get() {
        return stringResource(id = descriptionRes())
    }

/**
 * Extension function to get icon resource ID for GiftOption
 */
fun GiftOption.iconRes(): Int {
    return when (this) {
        GiftOption.NoGift -> GiftingIcons.noGiftIcon
        GiftOption.AllowGift -> GiftingIcons.allowGiftIcon
        GiftOption.GiftOnly -> GiftingIcons.giftOnlyIcon
    }
}

/**
 * Extension property to get icon for GiftOption
 */
val GiftOption.icon: Painter
    @Composable
    get() {
        return painterResource(id = iconRes())
    }

/**
 * Extension property to get localized name for GiftGroup
 * Returns the Thai name for a Thai locale, otherwise the English one
 */
val GiftGroup.localizedName: String
    @Composable
    get() {
        // The locale comes from AppLocale, not the composition, so a LocalContext override does
        // not change the field chosen; every non-Thai locale gets English.
        return if (ResourceUtils.isThai(toJavaLocale(AppLocale.platformLocale))) {
            nameTh
        } else {
            nameEn
        }
    }

/**
 * Extension property to get localized description for GiftGroup
 * Returns the Thai description for a Thai locale, otherwise the English one
 */
val GiftGroup.localizedDescription: String?
    @Composable
    get() {
        // Uses the same locale rule as localizedName, so keep both checks in step.
        return if (ResourceUtils.isThai(toJavaLocale(AppLocale.platformLocale))) {
            descriptionTh
        } else {
            descriptionEn
        }
    }

/** localizedName and localizedDescription in the call form of the gift option's info sheet. */
@Composable
@JvmName("localizedNameOf")
fun GiftOption.getLocalizedName(): String = localizedName

/** The gift group's localizedName, as the product filter's gift group chips call it. */
@Composable
@JvmName("groupLocalizedNameOf")
fun GiftGroup.getLocalizedName(): String = localizedName

@Composable
@JvmName("localizedDescriptionOf")
fun GiftOption.getLocalizedDescription(): String = localizedDescription
